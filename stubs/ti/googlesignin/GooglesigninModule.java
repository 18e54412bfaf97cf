// Stand-in for the outside Titanium module ti.googlesignin: only the application hook that the app calls.
package ti.googlesignin;

import org.appcelerator.titanium.TiApplication;

public class GooglesigninModule {
	public static void onAppCreate(TiApplication app) {
	}
}
