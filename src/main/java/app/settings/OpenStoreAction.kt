/*
 * Click handler that logs a version event with a fixed version parameter and sets
 * AppLifecycleTracker.shouldCheckAbsence. It then opens the app's store page through openUrl using
 * the given activity.
 */
package app.settings

import android.app.Activity
import analytics.AnalyticsHolder
import androidx.core.os.bundleOf
import app.ads2.AppLifecycleTracker
import app.util.openUrl

// Logs the version tap and opens the store listing
class OpenStoreAction(val activity : Activity) : () -> Unit {
    override fun invoke() {
    val params = bundleOf("param1" to "1.0.4")
        AnalyticsHolder.getInstance().logEvent(params, "q_settings_screen_version")

        // The flag is set before openUrl runs, so it is already true once the page is opened.
        AppLifecycleTracker.shouldCheckAbsence = true
    openUrl(activity, "https://play.google.com/store/apps/details?id=com.evrovex.livewallpaper")
    }
    }
