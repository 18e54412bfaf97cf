// Stand-in for Titanium SDK's KrollProxy: keeps its properties and event listeners; no V8.
package org.appcelerator.kroll;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.appcelerator.titanium.TiApplication;

public class KrollProxy {
	protected KrollDict properties = new KrollDict();
	private final KrollObject krollObject = new KrollObject();
	private final Map<String, List<KrollFunction>> listeners = new HashMap<>();

	public void handleCreationDict(KrollDict options) {
		properties.putAll(options);
	}

	public boolean hasProperty(String name) {
		return properties.containsKey(name);
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

	public Activity getActivity() {
		return TiApplication.getAppCurrentActivity();
	}

	public KrollObject getKrollObject() {
		return krollObject;
	}

	public void addEventListener(String event, KrollFunction listener) {
		listeners.computeIfAbsent(event, e -> new ArrayList<>()).add(listener);
	}

	public boolean hasListeners(String event) {
		List<KrollFunction> list = listeners.get(event);
		return list != null && !list.isEmpty();
	}

	/**
	 * Calls each listener at once, with data as its only argument; Titanium's KrollProxy
	 * dispatches the event through the proxy's JavaScript object instead.
	 */
	public boolean fireEvent(String event, Object data) {
		List<KrollFunction> list = listeners.get(event);
		if (list == null) {
			return false;
		}
		for (KrollFunction listener : list) {
			listener.callAsync(krollObject, new Object[] { data });
		}
		return true;
	}
}
