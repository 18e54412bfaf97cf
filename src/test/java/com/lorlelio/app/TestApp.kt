package com.lorlelio.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.content.FileProvider
import org.appcelerator.kroll.KrollFunction
import org.appcelerator.kroll.KrollObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.HashMap

/**
 * Brings the launcher activity that the app's manifest names to the front, as Android does; with a
 * [deepLink], the app is opened with a VIEW intent of that link.
 */
fun launchApp(deepLink: Uri? = null): Activity {
    // FileProvider caches its roots for the whole process; each Robolectric test has a new data dir.
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    if (deepLink != null) intent.setAction(Intent.ACTION_VIEW).setData(deepLink)
    val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    return Robolectric.buildActivity(activityClass, intent).setup().get()
}

/** A JavaScript function as the runtime hands it in: it records the argument of each call. */
class RecordingCallback : KrollFunction {
    val calls = mutableListOf<Any?>()

    override fun callAsync(krollObject: KrollObject, args: HashMap<*, *>) {
        calls.add(args)
    }

    override fun callAsync(krollObject: KrollObject, args: Array<Any?>) {
        calls.add(args.single())
    }

    /** Runs the main looper until a call arrives from a background task, for five seconds at most. */
    fun await(): Any? {
        val end = System.currentTimeMillis() + 5000
        while (calls.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return calls.single()
    }
}
