// Stand-in for Titanium SDK's KrollDict: the map that carries JavaScript objects.
package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only getString and optBoolean are typed getters in this stub; Titanium's KrollDict also has
 * getters such as getInt and getBoolean.
 */
public class KrollDict extends HashMap<String, Object> {
	public KrollDict() {
	}

	public KrollDict(Map<? extends String, ? extends Object> map) {
		super(map);
	}

	public KrollDict(JSONObject object) throws JSONException {
		for (Iterator<String> keys = object.keys(); keys.hasNext();) {
			String key = keys.next();
			put(key, fromJSON(object.get(key)));
		}
	}

	private static Object fromJSON(Object value) throws JSONException {
		if (value instanceof JSONObject) {
			return new KrollDict((JSONObject) value);
		}
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			Object[] values = new Object[array.length()];
			for (int i = 0; i < values.length; i++) {
				values[i] = fromJSON(array.get(i));
			}
			return values;
		}
		return value == JSONObject.NULL ? null : value;
	}

	public String getString(String key) {
		Object value = get(key);
		return value == null ? null : value.toString();
	}

	public boolean optBoolean(String key, boolean defaultValue) {
		Object value = get(key);
		if (value == null) {
			return defaultValue;
		}
		return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
	}
}
