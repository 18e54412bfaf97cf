package ti.lorlelio.mixpanel

import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.appcelerator.kroll.KrollDict
import org.appcelerator.kroll.KrollModule
import org.appcelerator.kroll.annotations.Kroll
import org.appcelerator.kroll.common.Log
import org.appcelerator.kroll.common.TiConfig
import org.appcelerator.titanium.TiApplication
import org.json.JSONObject

/**
 * Exposed to JavaScript as "LorlelioMixpanel" with module id "ti.lorlelio.mixpanel".
 */
@Kroll.module(name = "LorlelioMixpanel", id = "ti.lorlelio.mixpanel")
class LorlelioMixpanelModule : KrollModule() {
    protected lateinit var mixpanel: MixpanelAPI
    protected lateinit var people: PeopleProxy

    /**
     * Must be called before any other method here, because mixpanel is lateinit and reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    @Kroll.method
    fun configure(params: KrollDict): Boolean {
        Log.d(LCAT, "configure() 1 called")
        val token = params.getString("token")
        // When left out, automatic events are tracked and tracking starts opted in.
        val trackAutomaticEvents = params.optBoolean("trackAutomaticEvents", true)
        val optOutTrackingByDefault = params.optBoolean("optOutTrackingByDefault", false)
        //check documentation for options
        mixpanel = MixpanelAPI.getInstance(activity.applicationContext, token, optOutTrackingByDefault, trackAutomaticEvents)
        // Returns true once the instance is assigned. An exception from getInstance propagates
        // instead of returning false.
        return true
    }

    /**
     * Exposed to JavaScript as a getter method rather than a plain property.
     */
    @get:Kroll.method
    val distinctId: String
        get() = mixpanel.distinctId

    /**
     * track distinct events on mixpanel with our SDK. See MixPanel Docs for further details.
     *
     * @param eventName  (String) Name of the event to track
     * @param properties (Object) any properties (parameters) to track on this event.
     * @see <a href="https://help.mixpanel.com/hc/en-us/articles/115004693046-Developer-Docs-Javascript-FAQ">MixPanel Docs</a>
     */
    @Kroll.method
    fun track(eventName: String, properties: KrollDict? = null) {
        // With properties, the dict is wrapped in a JSONObject for the SDK. Without them, only the
        // event name is sent.
        if (properties != null) {
            mixpanel.track(eventName, JSONObject(properties))
        } else {
            mixpanel.track(eventName)
        }
    }

    /**
     * Start tracking the duration of events using mixpanel.
     *
     * @param eventName (String) Name of the event to track.
     * @see <a href="https://help.mixpanel.com/hc/en-us/articles/115004693046-Developer-Docs-Javascript-FAQ">MixPanel Docs</a>
     */
    @Kroll.method
    fun timeEvent(eventName: String) {
        // Starts a timer for this name. A later track call with the same name reports the elapsed
        // time.
        mixpanel.timeEvent(eventName)
    }

    /**
     * Alias users via the mixpanel SDK
     *
     * @param alias      (String) the temporary ID
     * @param distinctId (String) the ID you want to move everything (events, properties) to. Useful when moving from anonymous to logged in event tracking.
     * @see <a href="https://help.mixpanel.com/hc/en-us/articles/115004497803-Cross-Platform-Best-Practices-Identifying-Users">MixPanel Docs</a>
     */
    @Kroll.method
    fun alias(alias: String, distinctId: String) {
        mixpanel.alias(alias, distinctId)
    }

    /**
     * Identify a user for future events, like in the case of creating an account or logging in.
     *
     * @param distinctId (String) user id to push events to.
     * @see <a href="https://help.mixpanel.com/hc/en-us/articles/115004497803-Cross-Platform-Best-Practices-Identifying-Users">MixPanel Docs</a>
     */
    @Kroll.method
    fun identify(distinctId: String) {
        mixpanel.identify(distinctId)
    }

    /**
     * Register super properties with mixpanel.
     *
     * @param superProperties (Object) any properties you want to register to mixpanel.
     * @see <a href="https://help.mixpanel.com/hc/en-us/articles/115004693046-Developer-Docs-Javascript-FAQ">MixPanel Docs</a>
     */
    @Kroll.method
    fun registerSuperProperties(superProperties: KrollDict) {
        // Keys and values of the dict are passed to the SDK as a JSONObject.
        mixpanel.registerSuperProperties(JSONObject(superProperties))
    }

    /**
     * Unregister a super property from the SDK.
     *
     * @param superPropertyName - (String) name of the super property to remove
     */
    @Kroll.method
    fun unregisterSuperProperty(superPropertyName: String) {
        mixpanel.unregisterSuperProperty(superPropertyName)
    }

    /**
     * Clear all super properties registered in the SDK.
     */
    @Kroll.method
    fun clearSuperProperties() {
        mixpanel.clearSuperProperties()
    }

    /**
     * Interface with People specific methods used by mixpanel.
     *
     * @param properties properties to set
     * @see <a href="https://help.mixpanel.com/hc/en-us/articles/360001317552-People-Analytics-Overview">MixPanel Docs</a>
     */
    @Kroll.method
    fun peopleSet(properties: KrollDict) {
        mixpanel.people.set(JSONObject(properties))
    }

    /**
     * Increment a property of a person in MixPanel
     *
     * @param name   name to look for in mixpanel
     * @param amount amount to increment
     * @see <a href="https://help.mixpanel.com/hc/en-us/articles/115004517303-Incrementing-and-Decrementing-People-Analytics-Properties">MixPanel Docs</a>
     */
    @Kroll.method
    fun peopleIncrement(name: String, amount: Double) {
        // A negative amount lowers the stored value.
        mixpanel.people.increment(name, amount)
    }

    /**
     * The getter always returns "hello world" and the setter only logs, so a set value is never
     * read back.
     */
    @get:Kroll.property
    var exampleProp: String
        get() {
            Log.d(LCAT, "get example property")
            return "hello world"
        }
        set(value) {
            Log.d(LCAT, "set example property: $value")
        }

    companion object {
        private const val LCAT = "LorlelioMixpanelModule"
        private val DBG = TiConfig.LOGD

        /**
         * Runs once when the application is created, before configure can have set mixpanel.
         */
        @Kroll.onAppCreate
        fun onAppCreate(app: TiApplication?) {
            Log.d(LCAT, "inside onAppCreate")
            // put module init code that needs to run when the application is created
        }
    }
}
