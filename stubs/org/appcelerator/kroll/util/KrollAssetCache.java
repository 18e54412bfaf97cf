// Stand-in for Titanium SDK's KrollAssetCache: keeps the app's asset manager, caches nothing.
package org.appcelerator.kroll.util;

import android.content.Context;
import android.content.res.AssetManager;

public class KrollAssetCache {
	static AssetManager assets;

	public static void init(Context context) {
		assets = context.getAssets();
	}
}
