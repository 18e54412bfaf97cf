/*
 * Prepares the app process before any activity runs. It installs app info and an asset decryption
 * hook, lets TiApplication start, then builds a V8 runtime with fifteen native module bootstrap
 * classes registered and hands it to KrollRuntime. After the runtime starts, it records
 * descriptive info for each of those fifteen modules. For three of them it also calls a static
 * onAppCreate hook by reflection, interleaved with the info records in a fixed order. Any failure
 * to load a bootstrap class or run a hook is logged and rethrown as a RuntimeException, so startup
 * stops rather than continuing with a module missing.
 */
package com.lorlelio.app;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetCache;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

/**
 * Application-wide TiApplication class.
 */
public final class LorlelioApplication extends TiApplication {

	/**
	 * Log tag used for every error message this class writes.
	 */
	private static final String LCAT = "LorlelioApplication";

	/**
	 * Order matters here: appInfo and the asset hooks are set before base startup, and all fifteen
	 * addExternalModule calls finish before KrollRuntime.init receives the runtime, so the runtime
	 * is handed over with every bootstrap already registered.
	 */
	@Override
	public void onCreate() {
		// appInfo is a field inherited from TiApplication; assigning it before super.onCreate()
		// means it is already set while base startup runs.
		appInfo = new LorlelioAppInfo(this);
		// The asset crypt is installed before KrollAssetCache.init, so the cache is set up only
		// once the decryption hook is in place.
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		KrollAssetCache.init(this);

		// Base startup runs after appInfo and the asset hooks are set, and before any module
		// registration or runtime work below.
		super.onCreate();

		// A single runtime instance collects every module registration below and is later passed
		// to KrollRuntime.init.
		V8Runtime runtime = new V8Runtime();
		String className = "";
		String name = "";

		// Register the bootstrap class of each external module with the runtime.
		name = "ti.playservices";
		// Each bootstrap class name is built by convention as module id plus ".TiModuleBootstrap";
		// for example "ti.playservices" gives "ti.playservices.TiModuleBootstrap".
		className = name + ".TiModuleBootstrap";
		try {
			// Class.forName throws the checked ClassNotFoundException when the class is absent;
			// catching Throwable also covers linkage errors such as NoClassDefFoundError or
			// ExceptionInInitializerError raised while loading the class.
			runtime.addExternalModule(name, (Class) Class.forName(className));
		} catch (Throwable t) {
			Log.e(LCAT, "Failed to add external module: " + className);
			// The conditional expression has type Throwable, hence the cast. A RuntimeException is
			// rethrown as is, while checked exceptions and Errors are wrapped, so onCreate needs
			// no throws clause and startup aborts right after logging.
			throw (RuntimeException) (t instanceof RuntimeException ? t : new RuntimeException(t));
		}

		// Same register-or-abort pattern as above; the order of these blocks is the order in which
		// modules are added to the runtime.
		name = "firebase.analytics";
		className = name + ".TiModuleBootstrap";
		try {
			runtime.addExternalModule(name, (Class) Class.forName(className));
		} catch (Throwable t) {
			Log.e(LCAT, "Failed to add external module: " + className);
			throw (RuntimeException) (t instanceof RuntimeException ? t : new RuntimeException(t));
		}

		name = "firebase.cloudmessaging";
		className = name + ".TiModuleBootstrap";
		try {
			runtime.addExternalModule(name, (Class) Class.forName(className));
		} catch (Throwable t) {
			Log.e(LCAT, "Failed to add external module: " + className);
			throw (RuntimeException) (t instanceof RuntimeException ? t : new RuntimeException(t));
		}

		name = "ti.reviewdialog";
		className = name + ".TiModuleBootstrap";
		try {
			runtime.addExternalModule(name, (Class) Class.forName(className));
		} catch (Throwable t) {
			Log.e(LCAT, "Failed to add external module: " + className);
			throw (RuntimeException) (t instanceof RuntimeException ? t : new RuntimeException(t));
		}

		name = "ti.iap";
		className = name + ".TiModuleBootstrap";
		try {
			runtime.addExternalModule(name, (Class) Class.forName(className));
		} catch (Throwable t) {
			Log.e(LCAT, "Failed to add external module: " + className);
			throw (RuntimeException) (t instanceof RuntimeException ? t : new RuntimeException(t));
		}

		name = "com.lanleren.imageutils";
		className = name + ".TiModuleBootstrap";
		try {
			runtime.addExternalModule(name, (Class) Class.forName(className));
		} catch (Throwable t) {
			Log.e(LCAT, "Failed to add external module: " + className);
			throw (RuntimeException) (t instanceof RuntimeException ? t : new RuntimeException(t));
		}

		name = "ti.webdialog";
		className = name + ".TiModuleBootstrap";
		try {
			runtime.addExternalModule(name, (Class) Class.forName(className));
		} catch (Throwable t) {
			Log.e(LCAT, "Failed to add external module: " + className);
			throw (RuntimeException) (t instanceof RuntimeException ? t : new RuntimeException(t));
		}

		// Registered like the others; a failure here stops onCreate before any later module is
		// added.
		name = "hyperloop";
		className = name + ".TiModuleBootstrap";
		try {
			runtime.addExternalModule(name, (Class) Class.forName(className));
		} catch (Throwable t) {
			Log.e(LCAT, "Failed to add external module: " + className);
			throw (RuntimeException) (t instanceof RuntimeException ? t : new RuntimeException(t));
		}

		name = "facebook";
		className = name + ".TiModuleBootstrap";
		try {
			runtime.addExternalModule(name, (Class) Class.forName(className));
		} catch (Throwable t) {
			Log.e(LCAT, "Failed to add external module: " + className);
			throw (RuntimeException) (t instanceof RuntimeException ? t : new RuntimeException(t));
		}

		name = "ti.lorlelio";
		className = name + ".TiModuleBootstrap";
		try {
			runtime.addExternalModule(name, (Class) Class.forName(className));
		} catch (Throwable t) {
			Log.e(LCAT, "Failed to add external module: " + className);
			throw (RuntimeException) (t instanceof RuntimeException ? t : new RuntimeException(t));
		}

		name = "ti.googlesignin";
		className = name + ".TiModuleBootstrap";
		try {
			runtime.addExternalModule(name, (Class) Class.forName(className));
		} catch (Throwable t) {
			Log.e(LCAT, "Failed to add external module: " + className);
			throw (RuntimeException) (t instanceof RuntimeException ? t : new RuntimeException(t));
		}

		name = "ti.lorlelio.mixpanel";
		className = name + ".TiModuleBootstrap";
		try {
			runtime.addExternalModule(name, (Class) Class.forName(className));
		} catch (Throwable t) {
			Log.e(LCAT, "Failed to add external module: " + className);
			throw (RuntimeException) (t instanceof RuntimeException ? t : new RuntimeException(t));
		}

		name = "ti.lorlelio.appsflyer";
		className = name + ".TiModuleBootstrap";
		try {
			runtime.addExternalModule(name, (Class) Class.forName(className));
		} catch (Throwable t) {
			Log.e(LCAT, "Failed to add external module: " + className);
			throw (RuntimeException) (t instanceof RuntimeException ? t : new RuntimeException(t));
		}

		name = "ti.crashlytics";
		className = name + ".TiModuleBootstrap";
		try {
			runtime.addExternalModule(name, (Class) Class.forName(className));
		} catch (Throwable t) {
			Log.e(LCAT, "Failed to add external module: " + className);
			throw (RuntimeException) (t instanceof RuntimeException ? t : new RuntimeException(t));
		}

		// Last registration; after this block the runtime holds all fifteen bootstraps.
		name = "firebase.core";
		className = name + ".TiModuleBootstrap";
		try {
			runtime.addExternalModule(name, (Class) Class.forName(className));
		} catch (Throwable t) {
			Log.e(LCAT, "Failed to add external module: " + className);
			throw (RuntimeException) (t instanceof RuntimeException ? t : new RuntimeException(t));
		}

		// Hands the populated runtime to Kroll; the module info records and onAppCreate hooks
		// below run only after this returns.
		KrollRuntime.init(this, runtime);

		// postAppInfo and postOnCreate are inherited steps called after runtime init and before
		// any module info or hook below.
		postAppInfo();
		postOnCreate();
		// One info record per registered module. The second argument is the same module id that
		// was passed to addExternalModule above, and the remaining strings describe the module.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("playservices", "ti.playservices", "32184149-411f-436b-92a8-c6ddb98a5fb6", "17.5.0", "Titanium Google Play Services module.", "", "Apache Public License v2", "Copyright (c) 2017-2020 by Axway Appcelerator"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-analytics", "firebase.analytics", "a1f48874-bd3a-4378-b623-79012aad1d20", "5.3.0", "titanium-firebase-analytics", "Sam Rivers", "Apache 2", "Copyright (c) 2017-present by Sam Rivers"));
		// Modules with an application hook get their static onAppCreate(TiApplication) called via reflection.
		try {
			// The hook class is found by name at run time, so this class has no compile-time
			// dependency on the module; a missing class fails here with ClassNotFoundException.
			Class<?> appEventListener = Class.forName("firebase.cloudmessaging.CloudMessagingModule");
			// getMethod finds only a public onAppCreate taking exactly a TiApplication; any other
			// signature throws NoSuchMethodException, which the catch below handles.
			Method method = appEventListener.getMethod("onAppCreate", TiApplication.class);
			// The null receiver means the hook must be static; invoking an instance method this
			// way throws NullPointerException, which is caught like any other failure.
			method.invoke(null, this);
		} catch (Throwable t) {
			Log.e(LCAT, "Error invoking: " + "firebase.cloudmessaging.CloudMessagingModule" + "." + "onAppCreate" + "()");
			// Reflection wraps anything the hook itself throws in InvocationTargetException;
			// unwrapping it rethrows the module's own exception instead of the wrapper. For
			// example, an IllegalStateException thrown inside the hook is rethrown unchanged.
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			// Same rethrow rule as the registration blocks: runtime exceptions pass through, while
			// anything else is wrapped in a RuntimeException.
			throw (RuntimeException) (t instanceof RuntimeException ? t : new RuntimeException(t));
		}

		// The cloud messaging info record is added only after that module's hook has run, the same
		// interleaving used for the other two hooked modules.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-cloud-messaging", "firebase.cloudmessaging", "61e63a26-50eb-4ec9-9199-aff987a96a67", "3.4.1", "titanium-firebase-cloud-messaging", "Chris Doe", "Apache 2", "Copyright (c) 2018-present by Chris Doe"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-review-dialog", "ti.reviewdialog", "e2e648b3-d410-45a9-a95e-100965904f91", "2.3.0", "titanium-review-dialog", "Sam Rivers", "Apache 2", "Copyright (c) 2020 by Sam Rivers"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-in-app-purchase", "ti.iap", "c56ee43a-5a50-4a05-ad18-3f0e575557eb", "4.0.0", "titanium-in-app-purchase", "Taylor Moe", "UNLICENSED", "Copyright (c) 2020-present by Sam Rivers"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("com.lanleren.imageutils", "com.lanleren.imageutils", "f228cf5b-74ee-45ff-aefe-57662aa9930e", "3.0.0", "com.lanleren.imageutils", "Robin Roe", "MIT", "Copyright (c) 2022 by Robin Roe"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-web-dialog", "ti.webdialog", "1f19cce1-0ad7-4e25-ab3b-0666f54a0a49", "2.3.0", "titanium-web-dialog", "Taylor Moe", "Apache 2.0", "Copyright (c) 2017 by Axway Appcelerator & Taylor Moe"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("hyperloop-android", "hyperloop", "bdaca69f-b316-4ce6-9065-7a61e1dafa39", "7.0.7", "hyperloop-android", "Appcelerator", "Appcelerator Commercial License", "Copyright (c) 2017-2021 Axway, Inc."));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("Facebook", "facebook", "e4f7ac61-1ee7-44c5-bc27-fa6876e2dce9", "12.1.0", "facebook", "Casey Poe and Jamie Loe (Appcelerator)", "Apache License Version 2.0", "Copyright (c) 2014 by Casey Poe, Copyright (c) 2009-present by Axway Inc."));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("Lorlelio", "ti.lorlelio", "57745e96-fb29-4930-9bd0-04ec6a9e0b30", "1.1.0", "Lorlelio", "Your Name", "Specify your license", "Copyright (c) 2022 by Your Company"));
		// Same reflective hook pattern for the sign-in module, run after the info records that
		// precede it and before its own record.
		try {
			Class<?> appEventListener = Class.forName("ti.googlesignin.GooglesigninModule");
			Method method = appEventListener.getMethod("onAppCreate", TiApplication.class);
			method.invoke(null, this);
		} catch (Throwable t) {
			Log.e(LCAT, "Error invoking: " + "ti.googlesignin.GooglesigninModule" + "." + "onAppCreate" + "()");
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			throw (RuntimeException) (t instanceof RuntimeException ? t : new RuntimeException(t));
		}

		KrollModule.addCustomModuleInfo(new KrollModuleInfo("googlesignin", "ti.googlesignin", "d548b85b-bfcb-43c5-a13d-a63d148ba8a0", "4.0.0", "googlesignin", "Drew Hoe", "Apache", "Copyright (c) 2017 by Drew Hoe"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("LorlelioMixpanel", "ti.lorlelio.mixpanel", "77e4a8c0-2be3-4062-b635-30020af0428d", "1.0.0", "LorlelioMixpanel", "Your Name", "Specify your license", "Copyright (c) 2022 by Your Company"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("LorlelioAppsflyer", "ti.lorlelio.appsflyer", "b070e497-0f7b-4cc6-86e0-d277ea8285a6", "1.0.0", "LorlelioAppsflyer", "Your Name", "Specify your license", "Copyright (c) 2023 by Your Company"));
		// Last hook; the two info records after it complete onCreate.
		try {
			Class<?> appEventListener = Class.forName("ti.crashlytics.TitaniumCrashlyticsModule");
			Method method = appEventListener.getMethod("onAppCreate", TiApplication.class);
			method.invoke(null, this);
		} catch (Throwable t) {
			Log.e(LCAT, "Error invoking: " + "ti.crashlytics.TitaniumCrashlyticsModule" + "." + "onAppCreate" + "()");
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			throw (RuntimeException) (t instanceof RuntimeException ? t : new RuntimeException(t));
		}

		KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-crashlytics", "ti.crashlytics", "108ab55a-0cbb-4c63-ade2-536dabdfa250", "2.5.5", "titanium-crashlytics", "Sam Rivers", "MIT", "Copyright (c) 2018-present by Sam Rivers"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-core", "firebase.core", "ab3474fc-9923-4cda-a651-0dfc2ba3ad4c", "6.1.2", "titanium-firebase-core", "Sam Rivers", "Apache 2", "Copyright (c) 2017-present by Sam Rivers"));
	}

	/**
	 * Empty override: calling this with any root activity has no effect in this class.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) {
	}
}
