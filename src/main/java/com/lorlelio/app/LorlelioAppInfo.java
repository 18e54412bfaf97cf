/*
 * Reads the app's package name and manifest label once, in the constructor, from the given
 * TiApplication; both getters then return those stored strings unchanged.
 */
package com.lorlelio.app;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

/**
 * The app's id and name, as its manifest gives them.
 */
public final class LorlelioAppInfo implements ITiAppInfo {

	private final String id;
	private final String name;

	public LorlelioAppInfo(TiApplication app) {
		id = app.getPackageName();
		name = app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}
}
