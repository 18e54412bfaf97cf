// Stand-in for Titanium SDK's TiApplication: the app's base class; knows the activity in front.
package org.appcelerator.titanium;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.appcelerator.kroll.common.Log;

/**
 * Sets itself as the instance on create and registers for activity callbacks, so the last resumed
 * activity stays current until that same activity pauses; the other hooks do nothing here.
 */
public abstract class TiApplication extends Application implements Application.ActivityLifecycleCallbacks {
	private static final String TAG = "TiApplication";
	private static TiApplication instance;
	private static Activity currentActivity;

	protected ITiAppInfo appInfo;

	public static TiApplication getInstance() {
		return instance;
	}

	public static Activity getAppCurrentActivity() {
		return currentActivity;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		registerActivityLifecycleCallbacks(this);
	}

	protected void postAppInfo() {
		Log.d(TAG, "App: " + appInfo.getName() + " (" + appInfo.getId() + ")");
	}

	public void postOnCreate() {
	}

	public void verifyCustomModules(TiRootActivity rootActivity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
		currentActivity = activity;
	}

	@Override
	public void onActivityPaused(Activity activity) {
		if (currentActivity == activity) {
			currentActivity = null;
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}
}
