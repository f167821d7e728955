package app.settings

import android.app.Activity
import analytics.AnalyticsHolder
import app.ads2.AppLifecycleTracker
import app.util.openUrl

/**
 * Click handler for the terms row. It logs the event, sets the external-link flag and then opens
 * the page.
 */
internal class TermsAction(val activity: Activity) : () -> Unit {
    override fun invoke() {
        // Same order as PolicyAction: log, set the flag, then open. The flag must be set before
        // the open.
        AnalyticsHolder.getInstance().logEvent(null, "q_settings_screen_terms")
        // Marks that the user leaves the app for an external page
        AppLifecycleTracker.externalLinkOpened = true
        // The flag is already true before the page opens and the app loses focus.
        openUrl(activity, "https://docs.example/terms")
    }
}
