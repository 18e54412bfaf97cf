package com.lorlelio.app

import android.graphics.Bitmap
import android.graphics.Color
import com.lanleren.imageutils.ComMrcsImageutilsModule
import org.appcelerator.kroll.KrollDict
import org.appcelerator.titanium.TiBlob
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ti.lorlelio.LorlelioModule
import ti.lorlelio.appsflyer.LorlelioAppsflyerModule
import ti.lorlelio.mixpanel.LorlelioMixpanelModule

/**
 * The start (not part of the test run): Android starts the app from its manifest and brings the
 * launcher activity to the front; then the JavaScript side's part: each of the app's four modules
 * is created as a require would, and one of its methods is called.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun start() {
        println("front activity: " + launchApp().javaClass.name)

        val image = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888)
        image.setPixel(0, 0, Color.WHITE)
        val tinted = ComMrcsImageutilsModule().tint(TiBlob.blobFromImage(image), "#ff8800").image
        println("com.lanleren.imageutils tint(white and transparent, #ff8800): " +
            (0 until tinted.width).joinToString { "%08x".format(tinted.getPixel(it, 0)) })

        println("ti.lorlelio example(): " + LorlelioModule().example())

        val mixpanel = LorlelioMixpanelModule()
        mixpanel.configure(KrollDict(mapOf("token" to "example-token")))
        println("ti.lorlelio.mixpanel distinctId after configure: " + mixpanel.distinctId)

        val callback = RecordingCallback()
        LorlelioAppsflyerModule().fetchAdvertisingIdentifier(callback)
        println("ti.lorlelio.appsflyer fetchAdvertisingIdentifier callback: " + callback.await())
    }
}
