/*
 * Defines a view proxy that JavaScript can create through the image utils module. createView
 * builds an inner view whose native view is a composite layout arranged from the proxy's layout
 * property. The other members only log their input or return a fixed string.
 */
package com.lanleren.imageutils

import android.app.Activity

import org.appcelerator.kroll.KrollDict
import org.appcelerator.kroll.annotations.Kroll
import org.appcelerator.kroll.common.Log
import org.appcelerator.kroll.common.TiConfig
import org.appcelerator.titanium.TiC
import org.appcelerator.titanium.proxy.TiViewProxy
import org.appcelerator.titanium.util.TiConvert
import org.appcelerator.titanium.view.TiCompositeLayout
import org.appcelerator.titanium.view.TiUIView

@Kroll.proxy(creatableInModule = ComMrcsImageutilsModule::class)
class ExampleProxy : TiViewProxy() {
    // Standard Debugging variables
    companion object {
        private const val LCAT = "ExampleProxy"
        private val DBG: Boolean = TiConfig.LOGD
    }

    private inner class ExampleView(proxy: TiViewProxy) : TiUIView(proxy) {
        init {
            // If there is no layout property, or its value is neither horizontal nor vertical, the
            // default arrangement is kept.
            var layoutArrangement = TiCompositeLayout.LayoutArrangement.DEFAULT;
            if (proxy.hasProperty(TiC.PROPERTY_LAYOUT)) {
                val layout = TiConvert.toString(proxy.getProperty(TiC.PROPERTY_LAYOUT))
                if (layout == TiC.LAYOUT_HORIZONTAL) {
                    layoutArrangement = TiCompositeLayout.LayoutArrangement.HORIZONTAL;
                }
                else if (layout == TiC.LAYOUT_VERTICAL) {
                    layoutArrangement = TiCompositeLayout.LayoutArrangement.VERTICAL;
                }
            }
            // The arrangement is fixed when the native layout is constructed, so it is chosen from
            // the layout property as it stands when the view is built.
            setNativeView(TiCompositeLayout(proxy.activity, layoutArrangement))
        }

        override fun processProperties(d: KrollDict) {
            super.processProperties(d)
        }
    }

    override fun createView(activity: Activity): TiUIView {
        val view = ExampleView(this)
        // Sets the view to fill its parent's height and width by default.
        view.layoutParams.autoFillsHeight = true;
        view.layoutParams.autoFillsWidth = true;
        return view
    }

    // Handle creation options
    override fun handleCreationDict(options: KrollDict) {
        super.handleCreationDict(options)
        // The message option is only logged. It is not stored, so getMessage does not return it.
        if (options.containsKey("message")) {
            Log.d(LCAT, "example created with message: ${options["message"]}")
        }
    }

    // Methods
    @Kroll.method
    fun printMessage(message: String) {
        Log.d(LCAT, "printing message: $message")
    }

    // Properties
    // setter
    @Kroll.setProperty
    fun setMessage(message: String) {
        // The value is logged and then dropped, so the getter below keeps returning its fixed
        // text.
        Log.d(LCAT, "Tried setting module message to: $message")
    }

    // getter
    @Kroll.getProperty
    fun getMessage(): String {
        // Always this constant, whatever was passed to setMessage or given at creation.
        return "Hello World from my module"
    }
}
