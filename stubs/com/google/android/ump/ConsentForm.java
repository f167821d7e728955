// Stand-in for Google User Messaging Platform (UMP) ConsentForm. Not the real SDK.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
