/*
 * Tests the main module's sharing by text message and to Instagram and Facebook stories. Helpers
 * fake installed apps in the shadow package manager, build a 4×3 image blob and locate the files
 * the module is expected to write under the cache's .titanium/tmp folder; each share is then
 * checked through the intent it started, the content URI of the shared file and the status string
 * handed to the callback.
 */
package ti.lorlelio

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.lorlelio.app.RecordingCallback
import com.lorlelio.app.launchApp
import org.appcelerator.kroll.KrollDict
import org.appcelerator.titanium.TiBlob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTelephony
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LorlelioModuleTest {
    /**
     * lateinit because the activity exists only once launchApp has run in start, before each test.
     */
    private lateinit var activity: Activity
    /**
     * JUnit makes a new instance per test, so each test has its own module and a callback with no
     * earlier calls.
     */
    private val module = LorlelioModule()
    private val callback = RecordingCallback()

    @Before
    fun start() {
        activity = launchApp()
    }

    /** Installs an app on the device that handles the intent. */
    private fun install(intent: Intent) {
        val info = ResolveInfo()
        info.activityInfo = ActivityInfo().apply { packageName = "other.app"; name = "other.app.Share" }
        // The resolve info is tied to this exact intent, so only queries matching its action and
        // type find other.app.
        shadowOf(activity.packageManager).addResolveInfoForIntent(intent, info)
    }

    /** Installs a messaging app with the filters that one declares, as the default SMS app. */
    private fun installMessagingApp() {
        val app = ComponentName("sms.app", "sms.app.Compose")
        shadowOf(activity.packageManager).addActivityIfNotPresent(app)
        shadowOf(activity.packageManager).addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_SEND).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain"); addDataType("image/*") })
        shadowOf(activity.packageManager).addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_SENDTO).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("smsto") })
        // Declares SEND for text and images and SENDTO for smsto links, and makes sms.app the
        // default SMS package, so lookups by either action or by default package find the same
        // app.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("sms.app")
    }

    private fun blob() = TiBlob.blobFromImage(Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888))

    private fun shared(name: String) = File(activity.cacheDir, ".titanium/tmp/$name")

    /**
     * Throws when nothing was started, so the no-app test reads nextStartedActivityForResult
     * directly instead.
     */
    private fun startedIntent() = shadowOf(activity).nextStartedActivityForResult.intent

    private fun assertSharedUri(uri: Uri?, name: String) {
        assertEquals("content", uri!!.scheme)
        assertEquals("com.lorlelio.app.fileprovider", uri.authority)
        // Only the end of the path is checked, so just the file name is pinned.
        assertTrue(uri.path!!.endsWith(name))
    }

    @Test
    fun consentFormRunsToItsEnd() {
        // No assertion: the test passes when the call returns without an exception.
        module.showConsentFormIfNeeded()
    }

    @Test
    fun textMessageSharesTheImage() {
        installMessagingApp()
        module.sendTextMessage(KrollDict(mapOf("body" to "Hi", "image" to blob(), "callback" to callback)))

        // Width 4 read back from Bild.jpg shows the blob was written as a decodable image of its
        // own size.
        assertEquals(4, BitmapFactory.decodeFile(shared("Bild.jpg").path).width)
        val intent = startedIntent()
        assertEquals("sms.app", intent.`package`)
        assertEquals("Hi", intent.getStringExtra("sms_body"))
        assertSharedUri(intent.getParcelableExtra(Intent.EXTRA_STREAM), "Bild.jpg")
        assertEquals(listOf("success"), callback.calls)
    }

    @Test
    fun textMessageWithNoAppStartsNothing() {
        // No messaging app is installed here, so nothing may start and the callback must get
        // not-installed.
        module.sendTextMessage(KrollDict(mapOf("body" to "Hi", "callback" to callback)))

        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals(listOf("not-installed"), callback.calls)
    }

    @Test
    fun instagramStorySharesTheSticker() {
        assertFalse(module.supportsInstagramStory())
        // An app resolving ADD_TO_STORY for an image type is what turns supportsInstagramStory
        // true.
        install(Intent("com.instagram.share.ADD_TO_STORY").setType("image/*"))
        assertTrue(module.supportsInstagramStory())

        module.shareInstagramStory(KrollDict(mapOf("stickerImage" to blob(), "backgroundTopColor" to "#000000",
            "backgroundBottomColor" to "#ffffff", "contentURL" to "https://lorlelio.app", "callback" to callback)))

        assertTrue(shared("Sticker.png").exists())
        val intent = startedIntent()
        assertSharedUri(intent.getParcelableExtra("interactive_asset_uri"), "Sticker.png")
        // source_application carries the app's own package name.
        assertEquals("com.lorlelio.app", intent.getStringExtra("source_application"))
        assertEquals("#000000", intent.getStringExtra("top_background_color"))
        assertEquals("#ffffff", intent.getStringExtra("bottom_background_color"))
        assertEquals("https://lorlelio.app", intent.getStringExtra("content_url"))
        assertEquals(listOf("success"), callback.calls)
    }

    @Test
    fun facebookStorySharesTheSticker() {
        assertFalse(module.supportsFacebookStory())
        install(Intent("com.facebook.stories.ADD_TO_STORY").setType("image/*"))
        assertTrue(module.supportsFacebookStory())

        module.shareFacebookStory(KrollDict(mapOf("appID" to "1234", "stickerImage" to blob(), "callback" to callback)))

        val intent = startedIntent()
        assertEquals("1234", intent.getStringExtra("com.facebook.platform.extra.APPLICATION_ID"))
        assertSharedUri(intent.getParcelableExtra("interactive_asset_uri"), "Sticker.png")
        assertEquals(listOf("success"), callback.calls)
    }

    @Test
    fun storyWithoutAnImageSharesNoSticker() {
        install(Intent("com.facebook.stories.ADD_TO_STORY").setType("image/*"))

        // No stickerImage: the intent carries no asset extra but keeps the colour, and the share
        // still reports success.
        module.shareFacebookStory(KrollDict(mapOf("backgroundTopColor" to "#000000", "callback" to callback)))

        val intent = startedIntent()
        assertFalse(intent.hasExtra("interactive_asset_uri"))
        assertEquals("#000000", intent.getStringExtra("top_background_color"))
        assertEquals(listOf("success"), callback.calls)
    }
}
