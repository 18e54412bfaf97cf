// Stand-in for the outside Titanium module ti.crashlytics: only the application hook that the app calls.
package ti.crashlytics;

import org.appcelerator.titanium.TiApplication;

public class TitaniumCrashlyticsModule {
	public static void onAppCreate(TiApplication app) {
	}
}
