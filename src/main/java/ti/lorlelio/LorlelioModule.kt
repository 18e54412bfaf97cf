/*
 * Gives Titanium JavaScript methods for gathering ad consent through Google's User Messaging
 * Platform, handing text and an image to the default SMS app, and sending sticker images to
 * Instagram and Facebook stories. Each share method follows the same path. It reads options from a
 * dictionary and writes any image blob to a fixed-name file in the cache's .titanium/tmp folder.
 * It then exposes that file as a FileProvider content URI, fills an Intent with extras, and starts
 * it only if some activity resolves it. Finally it reports success, not-installed or error through
 * an optional callback. The consent state is held in a field that only showConsentFormIfNeeded
 * assigns.
 */
package ti.lorlelio

import android.content.Intent
import android.graphics.Bitmap
import android.provider.Telephony

import androidx.core.content.FileProvider

import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import org.appcelerator.kroll.KrollDict
import org.appcelerator.kroll.KrollFunction
import org.appcelerator.kroll.KrollModule
import org.appcelerator.kroll.annotations.Kroll
import org.appcelerator.kroll.common.Log
import org.appcelerator.kroll.common.TiConfig
import org.appcelerator.titanium.TiApplication
import org.appcelerator.titanium.TiBlob

@Kroll.module(name = "Lorlelio", id = "ti.lorlelio")
class LorlelioModule : KrollModule() {
    /**
     * As a lateinit field it is unset until showConsentFormIfNeeded runs, and reading it before
     * then throws.
     */
    private lateinit var consentInformation: ConsentInformation

    @Kroll.method
    fun example(): String {
        Log.d(LCAT, "example() called")
        return "hello world"
    }

    @Kroll.method
    fun showConsentFormIfNeeded() {
        
        val activity = TiApplication.getAppCurrentActivity()
        val params = ConsentRequestParameters
            .Builder()
            .build()

        // Reassigned on every call. The update request below is asynchronous, and its two
        // callbacks run later with either the success path or an error.
        consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // Runs only after the consent info has updated. The library shows the form only
                // when it judges consent is still required, and the listener gets a null error
                // when nothing failed.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    activity
                ) { loadAndShowError ->
                    // Consent has been gathered.
                    if (loadAndShowError != null) {
                        Log.w(
                            LCAT,
                            loadAndShowError.errorCode.toString() + ": " + loadAndShowError.message
                        )
                    }
                }
            },
            { requestConsentError ->
                Log.w(
                    LCAT,
                    requestConsentError.errorCode.toString() + ": " + requestConsentError.message
                )
            })
    }

    @Kroll.method
    fun sendTextMessage(params: KrollDict){
        val activity = TiApplication.getAppCurrentActivity()
        // Scratch folder shared by all share methods. mkdirs creates it when missing so the file
        // writes below have a parent.
        val appImageDir = File(TiApplication.getInstance().applicationContext.cacheDir, ".titanium/tmp")
        // A missing callback key gives null, and then no result is reported. A non-function value
        // there makes this cast throw.
        val callback = params["callback"] as KrollFunction?
        appImageDir.mkdirs();
        val intent = Intent(Intent.ACTION_SEND)
        // Messaging apps take ACTION_SEND by MIME type with no data URI; the package aims it at the
        // default SMS app.
        intent.setType("text/plain");
        intent.setPackage(Telephony.Sms.getDefaultSmsPackage(activity));
        intent.putExtra("sms_body", params.getString("body"));

        val imageObj = params["image"];
        // Any value under image that is not a blob, including no value, sends the text alone.
        if(imageObj is TiBlob){
            try{
                val bitmap = imageObj.image
                // Fixed name, so each call replaces the image written by the previous one.
                val outputFile  = File(appImageDir, "Bild.jpg");
                if (outputFile.exists()) {
                    outputFile.delete();
                }
                outputFile.createNewFile();
                val fos = FileOutputStream(outputFile);
                // JPEG at quality 90 of 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.close()

                // The authority must name a FileProvider configured to cover this cache folder, or
                // getUriForFile throws.
                val fileUri = FileProvider.getUriForFile(TiApplication.getInstance().applicationContext, "com.lorlelio.app.fileprovider", outputFile);
                intent.putExtra(Intent.EXTRA_STREAM, fileUri)
                // The type becomes image/jpeg so the receiver treats the stream as a picture. The
                // sms_body extra stays attached.
                intent.setType("image/jpeg")
            }catch(err: IOException){
                // On a write failure the intent is never started and the callback receives error.
                err.printStackTrace();
                if(callback != null){
                    callback.callAsync(getKrollObject(), arrayOf("error"))
                }
                return
            }
        }

        // Checked first because starting an intent that nothing resolves throws. That case is
        // reported as not-installed instead.
        if (activity.packageManager.resolveActivity(intent, 0) != null) {
            // success means only that the activity was launched, not that anything was sent.
            activity.startActivityForResult(intent, 0);
            if(callback != null){
                callback.callAsync(getKrollObject(), arrayOf("success"))
            }
        }else{
            if(callback != null){
                callback.callAsync(getKrollObject(), arrayOf("not-installed"))
            }
        }
    }

    /**
     * Probes whether any installed app accepts the story intent for an image type, without
     * starting anything.
     */
    @Kroll.method
    fun supportsInstagramStory(): Boolean{
        val activity = TiApplication.getAppCurrentActivity()
        Log.d(LCAT, "supportsInstagramStory() called")
        val intent = Intent("com.instagram.share.ADD_TO_STORY");
        intent.setType("image/*")
        return activity.packageManager.resolveActivity(intent, 0) != null
    }

    @Kroll.method
    fun shareInstagramStory(params: KrollDict){
        val activity = TiApplication.getAppCurrentActivity()
        val appImageDir = File(TiApplication.getInstance().applicationContext.cacheDir, ".titanium/tmp")
        val callback = params["callback"] as KrollFunction?
        appImageDir.mkdirs();
        Log.d(LCAT, "shareInstagramStory() called")
        val intent = Intent("com.instagram.share.ADD_TO_STORY");
        // Names the sharing app to the receiver with a fixed package string.
        intent.putExtra("source_application", "com.lorlelio.app")
        intent.setType("image/*")
        val sticker = params["stickerImage"]
        if(sticker is TiBlob){
            try{
                val bitmap = sticker.image
                // PNG keeps the sticker's transparency. The quality argument of 90 has no effect
                // for this lossless format.
                val outputFile  = File(appImageDir, "Sticker.png");
                if (outputFile.exists()) {
                    outputFile.delete();
                }
                outputFile.createNewFile();
                val fos = FileOutputStream(outputFile);
                Log.d(LCAT, "3")
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.close()

                val fileUri = FileProvider.getUriForFile(TiApplication.getInstance().applicationContext, "com.lorlelio.app.fileprovider", outputFile);
                // The sticker URI travels as a plain extra rather than as data or EXTRA_STREAM.
                intent.putExtra("interactive_asset_uri", fileUri)
                // Because the URI is a plain extra, read access is granted directly to Instagram's
                // package.
                activity.grantUriPermission("com.instagram.android", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }catch(err: IOException){
                err.printStackTrace();
                if(callback != null){
                    callback.callAsync(getKrollObject(), arrayOf("error"))
                }
                return
            }
        }

        // Each optional extra is added only when its key yields a non-null string, so absent keys
        // leave the receiver's defaults.
        val topBackgroundColor = params.getString("backgroundTopColor")
        if(topBackgroundColor != null){
            intent.putExtra("top_background_color", topBackgroundColor);
        }

        val bottomBackgroundColor = params.getString("backgroundBottomColor")
        if(bottomBackgroundColor != null){
            intent.putExtra("bottom_background_color", bottomBackgroundColor);
        }

        val contentUrl = params.getString("contentURL")
        if(contentUrl != null){
            intent.putExtra("content_url", contentUrl);
        }
        // Same launch check and outcomes as in sendTextMessage.
        if (activity.packageManager.resolveActivity(intent, 0) != null) {
            Log.d(LCAT, "startActivityForResult")
            activity.startActivityForResult(intent, 0);
            if(callback != null){
                callback.callAsync(getKrollObject(), arrayOf("success"))
            }
        }else{
            if(callback != null){
                callback.callAsync(getKrollObject(), arrayOf("not-installed"))
            }
        }
    }

    /**
     * Same probe as supportsInstagramStory, for the Facebook story action.
     */
    @Kroll.method
    fun supportsFacebookStory(): Boolean{
        val activity = TiApplication.getAppCurrentActivity()
        Log.d(LCAT, "supportsFacebookStory() called")
        val intent = Intent("com.facebook.stories.ADD_TO_STORY");
        intent.setType("image/*")
        return activity.packageManager.resolveActivity(intent, 0) != null
    }

    @Kroll.method
    fun shareFacebookStory(params: KrollDict){
        val activity = TiApplication.getAppCurrentActivity()
        val appImageDir = File(TiApplication.getInstance().applicationContext.cacheDir, ".titanium/tmp")
        val callback = params["callback"] as KrollFunction?
        appImageDir.mkdirs();
        Log.d(LCAT, "shareFacebookStory() called")
        val intent = Intent("com.facebook.stories.ADD_TO_STORY");
        intent.setType("image/*")

        // The app ID goes in Facebook's platform extra only when the appID key is present.
        val appID = params.getString("appID")
        if(appID != null){
            intent.putExtra("com.facebook.platform.extra.APPLICATION_ID", appID);
        }
        val sticker = params["stickerImage"]
        if(sticker is TiBlob){
            try{
                val bitmap = sticker.image
                // Uses the same file name as the Instagram sticker, so whichever share method runs
                // later overwrites the file.
                val outputFile  = File(appImageDir, "Sticker.png");
                if (outputFile.exists()) {
                    outputFile.delete();
                }
                outputFile.createNewFile();
                val fos = FileOutputStream(outputFile);
                Log.d(LCAT, "3")
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.close()

                val fileUri = FileProvider.getUriForFile(TiApplication.getInstance().applicationContext, "com.lorlelio.app.fileprovider", outputFile);
                intent.putExtra("interactive_asset_uri", fileUri)
                // Read access goes to Facebook's package, since the URI is passed only as an
                // extra.
                activity.grantUriPermission("com.facebook.katana", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }catch(err: IOException){
                err.printStackTrace();
                if(callback != null){
                    callback.callAsync(getKrollObject(), arrayOf("error"))
                }
                return
            }
        }

        // Background colors and content URL are optional, exactly as in shareInstagramStory.
        val topBackgroundColor = params.getString("backgroundTopColor")
        if(topBackgroundColor != null){
            intent.putExtra("top_background_color", topBackgroundColor);
        }

        val bottomBackgroundColor = params.getString("backgroundBottomColor")
        if(bottomBackgroundColor != null){
            intent.putExtra("bottom_background_color", bottomBackgroundColor);
        }

        val contentUrl = params.getString("contentURL")
        if(contentUrl != null){
            intent.putExtra("content_url", contentUrl);
        }

        Log.d(LCAT, "resolve")

        // Unresolvable intents report not-installed rather than being started.
        if (activity.packageManager.resolveActivity(intent, 0) != null) {
            Log.d(LCAT, "start")
            activity.startActivityForResult(intent, 0);
            if(callback != null){
                callback.callAsync(getKrollObject(), arrayOf("success"))
            }
        }else{
            if(callback != null){
                callback.callAsync(getKrollObject(), arrayOf("not-installed"))
            }
        }
    }

    @Kroll.getProperty
    fun getExampleProp(): String {
        Log.d(LCAT, "get example property")
        return "hello world"
    }

    @Kroll.setProperty
    fun setExampleProp(value: String) {
        Log.d(LCAT, "set example property: $value")
    }

    companion object {
        private const val LCAT = "LorlelioModule"
        private val DBG: Boolean = TiConfig.LOGD

        /**
         * Only writes a debug log line when the application is created.
         */
        fun onAppCreate(app: TiApplication?) {
            Log.d(LCAT, "inside onAppCreate")
        }
    }
}
