/*
 * Declares a JavaScript-creatable proxy that is constructed with a MixpanelAPI instance. Its set
 * and setMessage methods write the given text to the debug log without keeping it, and the message
 * getter returns a fixed string. The three calls therefore share no state and can be made in any
 * order.
 */
package ti.lorlelio.mixpanel

import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.appcelerator.kroll.KrollProxy
import org.appcelerator.kroll.annotations.Kroll
import org.appcelerator.kroll.common.Log
import org.appcelerator.kroll.common.TiConfig

@Kroll.proxy(creatableInModule = LorlelioMixpanelModule::class)
class PeopleProxy(mixpanel: MixpanelAPI) : KrollProxy() {
    fun printMessage(message: String) {
        Log.d(LCAT, "printing message: " + message)
    }

    @Kroll.method
    fun set(message: String) {
        Log.d(LCAT, "printing message: " + message)
    }

    @get:Kroll.method
    val message: String
        get() = "Hello World from my module"

    @Kroll.method
    fun setMessage(message: String) {
        Log.d(LCAT, "Tried setting module message to: $message")
    }

    companion object {
        // Standard Debugging variables
        private const val LCAT = "PeopleProxy"
        private val DBG = TiConfig.LOGD
    }
}
