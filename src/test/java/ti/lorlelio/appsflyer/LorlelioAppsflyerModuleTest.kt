/*
 * Tests the AppsFlyer module against its SDK under Robolectric. Each test first initializes it
 * with a dev key and debug logging on, then checks a deep link event, events and purchases through
 * the SDK's debug log, the advertising id callback, or the mapping of statuses to strings.
 */
package ti.lorlelio.appsflyer

import android.net.Uri
import com.appsflyer.deeplink.DeepLinkResult
import com.lorlelio.app.RecordingCallback
import com.lorlelio.app.launchApp
import org.appcelerator.kroll.KrollDict
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LorlelioAppsflyerModuleTest {
    private val module = LorlelioAppsflyerModule()
    private val callback = RecordingCallback()

    @Before
    fun initialize() {
        module.initialize(KrollDict(mapOf("devKey" to "dev-key", "debug" to true)))
    }

    /** Whether the SDK's debug log shows [text], within five seconds. */
    private fun sdkLogged(text: String): Boolean {
        // Polls Robolectric's captured log every 20 ms, as the lines may appear after the calls
        // return; false once five seconds pass.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            if (ShadowLog.getLogs().any { it.tag.startsWith("AppsFlyer") && it.msg.contains(text) }) return true
            Thread.sleep(20)
        }
        return false
    }

    @Test
    fun deepLinkReachesTheListener() {
        module.addEventListener("didResolveDeepLink", callback)
        // The SDK starts once a process, as on a device: no other test starts it.
        module.start()
        // The launch carries a VIEW intent with deep_link_value=shoes, which comes back both as
        // deeplinkValue and inside clickEvent.
        launchApp(Uri.parse("lorlelio://open?deep_link_value=shoes"))

        val event = callback.await() as KrollDict
        assertEquals("found", event["status"])
        val deepLink = event["deepLink"] as KrollDict
        assertEquals("shoes", deepLink["deeplinkValue"])
        assertEquals(false, deepLink["isDeferred"])
        assertEquals("shoes", (deepLink["clickEvent"] as KrollDict)["deep_link_value"])
    }

    @Test
    fun eventsAndPurchasesReachTheSdk() {
        launchApp()
        module.logEvent("level_done", KrollDict(mapOf("level" to 3)))
        module.logPurchase(KrollDict(mapOf("publicKey" to "key", "signature" to "sig", "transactionId" to "t-1",
            "price" to "1.99", "currency" to "EUR")))

        assertTrue(sdkLogged("sendTrackingWithEvent: level_done"))
        // The purchase's transaction id, price and currency must appear in that order in one log
        // line.
        assertTrue(sdkLogged("Validate in app called with parameters: t-1 1.99 EUR"))
    }

    @Test
    fun advertisingIdIsNullWithoutPlayServices() {
        module.fetchAdvertisingIdentifier(callback)

        val result = callback.await() as KrollDict
        assertTrue(result.containsKey("idfa"))
        // Without Play Services the key idfa is present with a null value, not left out.
        assertNull(result["idfa"])
    }

    @Test
    fun otherStatusesMapAsTheJavaScriptSideReadsThem() {
        assertEquals("notfound", module.stringFromDeepLinkResultStatus(DeepLinkResult.Status.NOT_FOUND))
        // ERROR maps to failure, not error.
        assertEquals("failure", module.stringFromDeepLinkResultStatus(DeepLinkResult.Status.ERROR))
    }
}
