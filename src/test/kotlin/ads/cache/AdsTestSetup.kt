/*
 * Holds the fixtures shared by the ad tests: setUpAds fills the global holders the ad code reads,
 * loads remote-config defaults, sets the installer of record and empties the recorded analytics
 * events, so it must run before a test's actions; loggedNames reads those events back and
 * FakePlacement drives ad callbacks with no network.
 */
package ads.cache

import analytics.AnalyticsHolder
import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.core.ApplicationHolder
import com.evrovex.livewallpaper.R
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.Shadows.shadowOf

/** What AndroidApplication sets at start, for tests run under a plain Application. */
fun setUpAds(playInstalled: Boolean = true): Application {
    val app = ApplicationProvider.getApplicationContext<Application>()
    ApplicationHolder.application = app
    AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
    // The Facebook SDK will not initialise without an application id and client token, so both are
    // set before sdkInitialize.
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(app)
    AnalyticsHolder.appEventsLogger = AppEventsLogger.newLogger(app)
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
    // Without Play, the installer and initiating installer are both null.
    val installer = if (playInstalled) "com.android.vending" else null
    shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, installer, installer)
    FirebaseAnalytics.logged.clear()
    return app
}

fun loggedNames() = FirebaseAnalytics.logged.map { it.first }

/** A placement that is ready or not as told, and finishes a show at once. */
class FakePlacement(override val placementName: String, var ready: Boolean) : AdPlacement {
    var shown = 0
    override fun isAvailable() = ready
    override fun load(activity: Activity) {}
    /**
     * All three callbacks run synchronously and in order, so a show has finished before show
     * returns.
     */
    override fun show(activity: Activity, callback: AdCallback) {
        shown++
        callback.onReady()
        callback.onShown()
        callback.onFinished(AdState.SHOWED_AND_DISMISSED)
    }
}
