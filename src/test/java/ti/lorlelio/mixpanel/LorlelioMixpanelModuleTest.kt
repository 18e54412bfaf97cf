/*
 * Tests the Mixpanel module against its SDK: before each test the app is launched and the module
 * configured with token-1 and automatic events off, and results are read either from the SDK
 * instance for that token or from the rows the SDK's worker stores in its mixpanel SQLite
 * database.
 */
package ti.lorlelio.mixpanel

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import com.lorlelio.app.launchApp
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.appcelerator.kroll.KrollDict
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LorlelioMixpanelModuleTest {
    private lateinit var activity: Activity
    private val module = LorlelioMixpanelModule()

    @Before
    fun configure() {
        activity = launchApp()
        assertTrue(module.configure(KrollDict(mapOf("token" to "token-1", "trackAutomaticEvents" to false))))
    }

    /** The SDK's instance for the token, the one that configure made. */
    private fun sdk() = MixpanelAPI.getInstance(activity.applicationContext, "token-1", false, false)

    /** The records that the SDK's worker has stored in a table of its database, once they are [done]. */
    private fun stored(table: String, done: (List<JSONObject>) -> Boolean): List<JSONObject> {
        val end = System.currentTimeMillis() + 5000
        var rows = emptyList<JSONObject>()
        // Rereads the whole table every 20 ms until done accepts the rows or five seconds pass;
        // the last rows read come back even if done never accepted them, so the caller's checks
        // report the failure.
        while (!done(rows) && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            try {
                // Opened read-only and closed by use on every pass, so no connection stays open
                // beside the worker's.
                SQLiteDatabase.openDatabase(activity.getDatabasePath("mixpanel").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                    db.rawQuery("SELECT data FROM $table", null).use { c ->
                        rows = generateSequence { if (c.moveToNext()) JSONObject(c.getString(0)) else null }.toList()
                    }
                }
            } catch (e: SQLiteException) {
                // the worker has not made the database or table yet
            }
        }
        return rows
    }

    @Test
    fun identifySetsTheDistinctId() {
        module.identify("user-1")
        assertEquals("user-1", module.distinctId)
    }

    @Test
    fun trackEndsTheTimedEvent() {
        module.timeEvent("Open")
        module.track("Open", KrollDict(mapOf("screen" to "home")))

        val properties = stored("events") { rows -> rows.any { it.getString("event") == "Open" } }
            .single { it.getString("event") == "Open" }.getJSONObject("properties")
        assertEquals("home", properties.getString("screen"))
        assertTrue(properties.has("\$duration"))
        // After track the SDK keeps no timer for Open, so its elapsed time reads 0.
        assertEquals(0.0, sdk().eventElapsedTime("Open"), 0.0)
    }

    @Test
    fun superPropertiesRegisterAndGo() {
        module.registerSuperProperties(KrollDict(mapOf("plan" to "pro", "level" to 3)))
        module.unregisterSuperProperty("plan")
        val properties = sdk().superProperties
        assertFalse(properties.has("plan"))
        assertEquals(3, properties.getInt("level"))

        // clear empties the super properties entirely, including level.
        module.clearSuperProperties()
        assertEquals(0, sdk().superProperties.length())
    }

    @Test
    fun peopleUpdatesReachTheSdk() {
        module.peopleSet(KrollDict(mapOf("name" to "Ann")))
        module.peopleIncrement("score", 2.0)

        // Two rows in call order: the $set, then the $add.
        val updates = stored("anonymous_people") { it.size == 2 }
        assertEquals("Ann", updates[0].getJSONObject("\$set").getString("name"))
        // The increment 2.0 reads back as the integer 2 under $add.
        assertEquals(2, updates[1].getJSONObject("\$add").getInt("score"))
    }
}
