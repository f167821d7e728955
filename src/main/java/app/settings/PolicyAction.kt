package app.settings

import android.app.Activity
import analytics.AnalyticsHolder
import app.ads2.AppLifecycleTracker
import app.util.openUrl

/**
 * Click handler for the policy row. It logs the event, sets the external-link flag and then opens
 * the page, in that order.
 */
internal class PolicyAction(val activity: Activity) : () -> Unit {
    /**
     * The event is logged and the flag set even when opening the page then fails.
     */
    override fun invoke() {
        AnalyticsHolder.getInstance().logEvent(null, "q_settings_screen_policy")
        // Marks that the user leaves the app for an external page
        AppLifecycleTracker.externalLinkOpened = true
        // The flag is set before the URL is opened, so it is already true when the app is left for
        // the page.
        openUrl(activity, "https://docs.example/privacy-policy")
    }
}
