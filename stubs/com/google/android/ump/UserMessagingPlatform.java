// Stand-in for Google's User Messaging Platform: every consent update succeeds and no form is required.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
	public static ConsentInformation getConsentInformation(Context context) {
		return (activity, params, onSuccess, onFailure) -> onSuccess.onConsentInfoUpdateSuccess();
	}

	public static void loadAndShowConsentFormIfRequired(Activity activity,
		ConsentForm.OnConsentFormDismissedListener listener) {
		listener.onConsentFormDismissed(null);
	}
}
