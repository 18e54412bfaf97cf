/*
 * Builds a Titanium view whose native view is a composite layout filling both dimensions. Its
 * arrangement comes from the proxy's "layout" property. Creation logs any "message" option. The
 * message property reads a fixed string and only logs writes.
 */
package ti.lorlelio.appsflyer

import android.app.Activity
import org.appcelerator.kroll.KrollDict
import org.appcelerator.kroll.annotations.Kroll
import org.appcelerator.kroll.common.Log
import org.appcelerator.kroll.common.TiConfig
import org.appcelerator.titanium.proxy.TiViewProxy
import org.appcelerator.titanium.util.TiConvert
import org.appcelerator.titanium.view.TiCompositeLayout
import org.appcelerator.titanium.view.TiCompositeLayout.LayoutArrangement
import org.appcelerator.titanium.view.TiUIView

@Kroll.proxy(creatableInModule = LorlelioAppsflyerModule::class)
class ExampleProxy : TiViewProxy() {
    companion object {
        // Standard Debugging variables
        private const val LCAT = "ExampleProxy"
        private val DBG = TiConfig.LOGD
    }

    /**
     * Wraps this proxy in an ExampleView and sets both auto-fill flags so the layout takes the
     * full size of its parent.
     */
    override fun createView(activity: Activity): TiUIView {
        val view = ExampleView(this)
        view.layoutParams.autoFillsHeight = true
        view.layoutParams.autoFillsWidth = true
        return view
    }

    override fun handleCreationDict(options: KrollDict) {
        super.handleCreationDict(options)

        if (options.containsKey("message")) {
            Log.d(LCAT, "example created with message: " + options["message"])
        }
    }

    fun printMessage(message: String) {
        Log.d(LCAT, "printing message: $message")
    }

    /**
     * The getter always returns the same greeting, and the setter only logs its argument, so
     * writes never change what is read back.
     */
    var message: String
        get() = "Hello World from my module"
        set(message) {
            Log.d(LCAT, "Tried setting module message to: $message")
        }

    private inner class ExampleView(proxy: TiViewProxy) : TiUIView(proxy) {
        init {
            // Falls back to DEFAULT when "layout" is absent or holds any other string; for
            // example, "grid" stays DEFAULT.
            var arrangement = LayoutArrangement.DEFAULT

            if (proxy.hasProperty("layout")) {
                val layout = TiConvert.toString(proxy.getProperty("layout"))

                when (layout) {
                    "horizontal" -> arrangement = LayoutArrangement.HORIZONTAL
                    "vertical" -> arrangement = LayoutArrangement.VERTICAL
                }
            }

            // Binds the composite layout to the proxy's activity, using the arrangement chosen
            // above.
            nativeView = TiCompositeLayout(proxy.activity, arrangement)
        }

        override fun processProperties(d: KrollDict) {
            super.processProperties(d)
        }
    }
}
