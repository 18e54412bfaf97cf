/*
 * Exposes the AppsFlyer SDK to Titanium JavaScript through module methods that all act on the
 * shared AppsFlyerLib singleton with the application context. initialize sets the dev key and
 * debug flag on that singleton and registers two listeners. The conversion listener turns
 * conversion data into onConversionDataSuccess events and logs the other callbacks. The deep link
 * listener turns each resolution into a didResolveDeepLink event. Each event is fired only when
 * JavaScript has a listener for it. fetchAdvertisingIdentifier hands its callback to a background
 * task that calls it back later.
 */
package ti.lorlelio.appsflyer

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import org.appcelerator.kroll.KrollDict
import org.appcelerator.kroll.KrollFunction
import org.appcelerator.kroll.KrollModule
import org.appcelerator.kroll.annotations.Kroll
import org.appcelerator.kroll.common.Log
import org.appcelerator.kroll.common.TiConfig
import org.appcelerator.titanium.TiApplication

@Kroll.module(name = "LorlelioAppsflyer", id = "ti.lorlelio.appsflyer")
class LorlelioAppsflyerModule : KrollModule() {
    companion object {
        private const val LCAT = "LorlelioAppsflyerModule"
        private val DBG = TiConfig.LOGD

        /**
         * Only logs; no SDK setup happens at app creation, since that is left to initialize.
         */
        fun onAppCreate(app: TiApplication?) {
            Log.d(LCAT, "inside onAppCreate")
        }
    }

    // Helper function to convert a DeepLinkResult.Status enum to string
    fun stringFromDeepLinkResultStatus(status: DeepLinkResult.Status): String {
        // FOUND maps to "found" and NOT_FOUND to "notfound"; every other status becomes "failure".
        return when (status) {
            DeepLinkResult.Status.FOUND -> "found"
            DeepLinkResult.Status.NOT_FOUND -> "notfound"
            else -> "failure"
        }
    }

    // initialize() method is used to initialize an AppsFlyer object. Within this function, an AppsFlyerConversionListener object is created. This listener handles the conversion and attribution callbacks for successes and failures.
    @Kroll.method
    fun initialize(params: KrollDict) {
        // devKey is null when the key is absent and is passed to init as is; debug defaults to
        // false.
        val devKey: String? = params.getString("devKey")
        val debug: Boolean = params.optBoolean("debug", false)

        // onConversionDataSuccess() forwards the conversion data as an event, onAppOpenAttribution() logs the attribution data, and the remaining functions log failures.
        val conversionDataListener: AppsFlyerConversionListener = object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
                // Check if listener exist or not and call them accordingly
                if (hasListeners("onConversionDataSuccess")) {
                    // Data arriving while no JavaScript listener is registered is not stored
                    // anywhere, so it never reaches JavaScript.
                    fireEvent("onConversionDataSuccess", KrollDict(conversionData))
                }
            }

            override fun onConversionDataFail(errorMessage: String?) {
                Log.d(LCAT, "error onAttributionFailure :  $errorMessage")
            }

            override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
                if (attributionData != null) {
                    // map is used only to visit each pair, so one log line is written per
                    // attribute and the resulting list is discarded.
                    attributionData.map { (attributeKey, attributeValue) ->
                        Log.d(LCAT, "onAppOpen_attribute: $attributeKey = $attributeValue")
                    }
                }
            }

            override fun onAttributionFailure(errorMessage: String?) {
                Log.d(LCAT, "error onAttributionFailure :  $errorMessage")
            }
        }

        // Registers the dev key and conversion listener with the application context rather than
        // an activity, so the SDK is not tied to one screen.
        AppsFlyerLib.getInstance().init(devKey, conversionDataListener, TiApplication.getInstance().applicationContext)
        // Enable or disable SDK debug logging
        AppsFlyerLib.getInstance().setDebugLog(debug)

        // Subscribe to deep link resolution and forward the result as a didResolveDeepLink event.
        AppsFlyerLib.getInstance().subscribeForDeepLink(object : DeepLinkListener {
            override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
                // The payload is built only when someone listens, so unobserved resolutions cost
                // nothing beyond this check.
                if (hasListeners("didResolveDeepLink")) {
                    var deepLink: DeepLink?
                    val status = deepLinkResult.status
                    var deeplinkDict: KrollDict? = null

                    deepLink = deepLinkResult.deepLink
                    // Without a deep link, "deepLink" is still sent as null next to the status;
                    // for example, a NOT_FOUND result yields status "notfound" and deepLink null.
                    if (deepLink != null) {
                        deeplinkDict = KrollDict()
                        deeplinkDict["deeplinkValue"] = deepLink.deepLinkValue
                        deeplinkDict["isDeferred"] = deepLink.isDeferred
                        deeplinkDict["clickHTTPReferrer"] = deepLink.clickHttpReferrer
                        deeplinkDict["matchType"] = deepLink.matchType
                        // The click event map becomes a nested dictionary when present, and is
                        // null otherwise.
                        deeplinkDict["clickEvent"] = if (deepLink.clickEvent != null) KrollDict(deepLink.clickEvent) else null
                    }

                    fireEvent("didResolveDeepLink", KrollDict(mapOf(
                        "status" to stringFromDeepLinkResultStatus(status),
                        "deepLink" to deeplinkDict
                    )))
                }
            }
        })
    }

    @Kroll.method
    fun start() {
        // Starts SDK reporting on the singleton that initialize configured.
        AppsFlyerLib.getInstance().start(TiApplication.getInstance().applicationContext)
    }

    @Kroll.method
    fun logEvent(eventName: String, eventValuesDict: KrollDict) {
        // A KrollDict is a map, so the JavaScript dictionary is handed over directly as the
        // event's values.
        AppsFlyerLib.getInstance().logEvent(TiApplication.getInstance().applicationContext, eventName, eventValuesDict)
    }

    @Kroll.method
    fun logPurchase(purchaseDict: KrollDict) {
        // Reads publicKey, signature, transactionId, price and currency by key, in the order the
        // SDK call takes them, and passes no extra parameters map.
        AppsFlyerLib.getInstance().validateAndLogInAppPurchase(TiApplication.getInstance().applicationContext, purchaseDict.getString("publicKey"), purchaseDict.getString("signature"), purchaseDict.getString("transactionId"), purchaseDict.getString("price"), purchaseDict.getString("currency"), null)
    }

    @Kroll.method
    fun updateUninstallToken(pushToken: String) {
        // Hands the push token to the SDK for uninstall measurement.
        AppsFlyerLib.getInstance().updateServerUninstallToken(TiApplication.getInstance().applicationContext, pushToken)
    }

    @Kroll.method
    fun setCustomerUserID(customerUserID: String?) {
        // Sets the customer ID and logs a session in one call; the parameter type allows null.
        AppsFlyerLib.getInstance().setCustomerIdAndLogSession(customerUserID, TiApplication.getInstance().applicationContext)
    }

    @Kroll.method
    fun fetchAdvertisingIdentifier(callback: KrollFunction) {
        // The lookup runs off the main thread, and the result later reaches the callback with this
        // module's KrollObject as its receiver.
        TiAdvertisingIDTask(callback, getKrollObject()).execute()
    }
}
