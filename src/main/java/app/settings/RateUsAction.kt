/*
 * Handles the rate-us row: each invoke logs an analytics event, sets the lifecycle tracker's
 * externalLinkOpened flag, then opens the app's store page.
 */
package app.settings

import android.app.Activity
import analytics.AnalyticsHolder
import app.ads2.AppLifecycleTracker as AppState
import app.util.openUrl

class RateUsAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        AnalyticsHolder.getInstance().logEvent(null, "q_settings_screen_rate_us")
        AppState.externalLinkOpened = true
        openUrl(activity, "https://play.google.com/store/apps/details?id=com.evrovex.livewallpaper")
    }
}
