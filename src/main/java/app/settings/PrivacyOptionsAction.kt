/*
 * Logs a settings-screen analytics event, then opens the consent privacy options form for the
 * activity with a listener that ignores dismissal.
 */
package app.settings

import android.app.Activity
import analytics.AnalyticsHolder
import com.google.android.ump.UserMessagingPlatform

internal class PrivacyOptionsAction(val activity: Activity) : () -> Unit {
    override fun invoke() {
        AnalyticsHolder.getInstance().logEvent(null, "q_settings_screen_privacy_options")
        UserMessagingPlatform.showPrivacyOptionsForm(activity, PrivacyOptionsFormListener())
    }
}
