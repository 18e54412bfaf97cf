/*
 * Recolors an image blob: the blob is decoded into a bitmap, drawn onto a new ARGB_8888 bitmap of
 * the same size through a paint whose color filter replaces every pixel's color with the parsed
 * one while keeping its alpha, and the new bitmap is returned as a fresh blob. The companion hook
 * only logs when the app is created.
 */
package com.lanleren.imageutils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import org.appcelerator.kroll.KrollModule
import org.appcelerator.kroll.annotations.Kroll
import org.appcelerator.kroll.common.Log
import org.appcelerator.kroll.common.TiConfig
import org.appcelerator.titanium.TiApplication
import org.appcelerator.titanium.TiBlob
import org.appcelerator.titanium.util.TiColorHelper
import org.appcelerator.titanium.view.TiDrawableReference

@Kroll.module(name = BuildConfig.TI_MODULE_NAME, id = BuildConfig.TI_MODULE_ID)
class ComMrcsImageutilsModule : KrollModule() {
    
    @Kroll.method
    fun tint(image: TiBlob, color: String): TiBlob {

        val activity = TiApplication.getAppCurrentActivity()
        val colorHex = TiColorHelper.parseColor(color)
        val tiDrawable = TiDrawableReference.fromBlob(activity, image)
        val originalBitmap = tiDrawable.bitmap

        // The new bitmap has only the source's size and starts blank, so only what the draw below
        // paints into it ends up in the result.
        val resultBitmap = Bitmap.createBitmap(
            originalBitmap.width,
            originalBitmap.height,
            Bitmap.Config.ARGB_8888,
            true
        )

        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            isFilterBitmap = true
            // SRC_IN keeps each source pixel's alpha and takes the filter color, so a
            // half-transparent black pixel becomes a half-transparent pixel of the given color,
            // and fully transparent pixels stay transparent.
            colorFilter = PorterDuffColorFilter(colorHex, PorterDuff.Mode.SRC_IN)
        }

        Canvas(resultBitmap).drawBitmap(originalBitmap, 0f, 0f, paint)
        return TiBlob.blobFromImage(resultBitmap)
    }

    companion object {
        // Standard Debugging variables
        private const val LCAT = "ComMrcsImageutilsModule"
        private val DBG = TiConfig.LOGD

        fun onAppCreate(app: TiApplication?) {
            Log.d(LCAT, "inside onAppCreate")
        }
    }
}
