package app.settings

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/** Receives the privacy options form's dismissal; nothing follows it. */
class PrivacyOptionsFormListener : ConsentForm.OnConsentFormDismissedListener {
    /**
     * formError is null on a normal dismissal; both cases end here.
     */
    override fun onConsentFormDismissed(formError: FormError?) = Unit
}
