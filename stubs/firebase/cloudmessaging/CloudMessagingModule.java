// Stand-in for the outside Titanium module firebase.cloudmessaging: only the application hook that the app calls.
package firebase.cloudmessaging;

import org.appcelerator.titanium.TiApplication;

public class CloudMessagingModule {
	public static void onAppCreate(TiApplication app) {
	}
}
