/*
 * Looks up the Google advertising ID on a background thread and hands it to a JavaScript callback.
 * doInBackground yields null when Play services is unavailable or needs repair, or when an I/O
 * error occurs. onPostExecute then calls the callback asynchronously with the result under "idfa".
 */
package ti.lorlelio.appsflyer

import android.os.AsyncTask
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import org.appcelerator.kroll.KrollDict
import org.appcelerator.kroll.KrollFunction
import org.appcelerator.kroll.KrollObject
import org.appcelerator.titanium.TiApplication
import java.io.IOException

class TiAdvertisingIDTask(private val callback: KrollFunction, private val krollObject: KrollObject) : AsyncTask<Void, Void, String>() {
    override fun doInBackground(vararg params: Void?): String? {
        var adInfo: AdvertisingIdClient.Info? = null
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(TiApplication.getInstance().applicationContext)
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        var advertId: String? = null
        try {
            // When the lookup above failed, adInfo is null, so the exception is caught and null is
            // returned.
            advertId = adInfo!!.id
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return advertId
    }

    override fun onPostExecute(advertId: String?) {
        super.onPostExecute(advertId)
        val eventObject = KrollDict()
        // The key is set even for a null ID, so the callback always receives "idfa".
        eventObject["idfa"] = advertId
        callback.callAsync(krollObject, eventObject)
    }
}
