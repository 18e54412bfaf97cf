/*
 * Provides a Titanium view proxy, creatable from JavaScript, whose native view is a composite
 * layout, along with a few methods that only log or return a constant. When Titanium asks for the
 * view, createView builds the inner ExampleView, which reads the proxy's "layout" property once,
 * at construction, to pick the arrangement. createView then marks the view to fill both width and
 * height. Creation options go to the parent handler first, and a "message" key in them is only
 * logged. No message text is stored anywhere.
 */
package ti.lorlelio.mixpanel

import android.app.Activity
import org.appcelerator.kroll.KrollDict
import org.appcelerator.kroll.annotations.Kroll
import org.appcelerator.kroll.common.Log
import org.appcelerator.kroll.common.TiConfig
import org.appcelerator.titanium.proxy.TiViewProxy
import org.appcelerator.titanium.util.TiConvert
import org.appcelerator.titanium.view.TiCompositeLayout
import org.appcelerator.titanium.view.TiUIView

/**
 * Exposed to JavaScript as a creatable proxy of the LorlelioMixpanel module.
 */
@Kroll.proxy(creatableInModule = LorlelioMixpanelModule::class)
class ExampleProxy : TiViewProxy() {
    private inner class ExampleView(proxy: TiViewProxy) : TiUIView(proxy) {
        override fun processProperties(d: KrollDict) {
            super.processProperties(d)
        }

        init {
            // The match is exact, so an unset property or any other value, such as "Vertical" with
            // a capital V, keeps DEFAULT.
            var layoutArrangement = TiCompositeLayout.LayoutArrangement.DEFAULT
            if (proxy.hasProperty("layout")) {
                val layout = TiConvert.toString(proxy.getProperty("layout"))
                if (layout == "horizontal") {
                    layoutArrangement = TiCompositeLayout.LayoutArrangement.HORIZONTAL
                } else if (layout == "vertical") {
                    layoutArrangement = TiCompositeLayout.LayoutArrangement.VERTICAL
                }
            }
            // The layout is built with the proxy's activity as its context, and it becomes the
            // view that Titanium displays.
            setNativeView(TiCompositeLayout(proxy.activity, layoutArrangement))
        }
    }

    override fun createView(activity: Activity): TiUIView {
        val view: TiUIView = ExampleView(this)
        view.layoutParams.autoFillsHeight = true
        view.layoutParams.autoFillsWidth = true
        return view
    }

    /**
     * Handle creation options
     *
     * @param options creation dict from constructor
     * @module.api
     */
    override fun handleCreationDict(options: KrollDict) {
        super.handleCreationDict(options)
        if (options.containsKey("message")) {
            Log.d(LCAT, "example created with message: " + options["message"])
        }
    }

    fun printMessage(message: String) {
        Log.d(LCAT, "printing message: " + message)
    }

    @Kroll.method
    fun getMessage(): String {
        // Always returns this fixed text, whatever setMessage was given.
        return "Hello World from my module"
    }

    @Kroll.method
    fun setMessage(message: String) {
        Log.d(LCAT, "Tried setting module message to: $message")
    }

    companion object {
        // Standard Debugging variables
        private const val LCAT = "ExampleProxy"
        private val DBG = TiConfig.LOGD
    }
}
