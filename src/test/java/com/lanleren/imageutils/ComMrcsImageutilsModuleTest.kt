/*
 * Checks the image module's tint on a 3×2 bitmap: each pixel takes the given colour but keeps its
 * own alpha.
 */
package com.lanleren.imageutils

import android.graphics.Bitmap
import android.graphics.Color
import com.lorlelio.app.launchApp
import org.appcelerator.titanium.TiBlob
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComMrcsImageutilsModuleTest {
    @Test
    fun tintKeepsEachPixelsAlpha() {
        launchApp()
        val source = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888)
        source.setPixel(0, 0, Color.WHITE)
        // Pixel (1,0) is half-transparent blue; every other pixel keeps the new bitmap's fully
        // transparent zero.
        source.setPixel(1, 0, Color.argb(128, 0, 0, 255))

        val tinted = ComMrcsImageutilsModule().tint(TiBlob.blobFromImage(source), "#00ff00").image

        assertEquals(3, tinted.width)
        assertEquals(2, tinted.height)
        assertEquals(Color.GREEN, tinted.getPixel(0, 0))
        val half = tinted.getPixel(1, 0)
        assertEquals(128, Color.alpha(half))
        assertEquals(0xff00, half and 0xffffff)
        // Transparent zero stays zero, so alpha 0 hides the green entirely.
        assertEquals(0, tinted.getPixel(2, 0))
    }
}
