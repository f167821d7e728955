package app.settings

import android.app.Activity
import app.analytics.AnalyticsHelper
import app.ads2.AppLifecycleTracker
import if_.s0_2

// Logs the version tap and opens the store listing
class OpenStoreAction(val activity : Activity) : () -> Unit {
    override fun invoke() {
    // "1.0.4" is repeated in VersionItem; keep both in step.
    val params = com.google.android.gms.ads.internal.client.a_2.c("param1", "1.0.4")
        AnalyticsHelper.getInstance().logEvent(params, "q_settings_screen_version")

        // The flag is set before the store link opens, not after.
        AppLifecycleTracker.pendingAbsenceCheck = true
    s0_2.Q(activity, "https://play.google.com/store/apps/details?id=com.evrovex.livewallpaper")
    }
    }
