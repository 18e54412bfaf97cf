// Stand-in for Titanium SDK's TiColorHelper: hands on to android.graphics.Color.
package org.appcelerator.titanium.util;

import android.graphics.Color;

public class TiColorHelper {
	public static int parseColor(String value) {
		return Color.parseColor(value);
	}
}
