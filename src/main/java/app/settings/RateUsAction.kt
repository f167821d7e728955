package app.settings

import android.app.Activity
import analytics.AnalyticsHolder
import app.ads2.AppLifecycleTracker
import app.util.openUrl

class RateUsAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        // The event is logged and the flag set before openUrl runs, so both happen even if opening
        // fails.
        AnalyticsHolder.firebaseAnalytics.logEvent("q_settings_screen_rate_us", null)
        AppLifecycleTracker.shouldCheckAbsence = true
        openUrl(activity, "https://play.google.com/store/apps/details?id=com.evrovex.livewallpaper")
    }
}
