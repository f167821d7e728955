/*
 * Tracks the current activity and the times of the last start and stop. It logs pause, resume,
 * start and absence events to Firebase Analytics, and on start may send the user back to
 * SplashActivity. The activity callbacks keep currentActivity current, and the annotated methods
 * react to the lifecycle of whatever owner this observer is added to. The companion flag
 * shouldCheckAbsence lets one short absence skip the splash, and every resume or non-splash,
 * non-ad start clears it.
 */
package app.ads2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evrovex.livewallpaper.activity.SplashActivity
import com.facebook.ads.AudienceNetworkActivity
import com.google.android.gms.ads.AdActivity
import analytics.AnalyticsHolder
import java.util.concurrent.TimeUnit

class AppLifecycleTracker : LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Wall-clock millis of the last ON_START and ON_STOP. lastStopTime is 0 until the first stop,
     * so a first start measures a huge absence and is never skipped.
     */
    var lastStartTime = 0L
    var lastStopTime = 0L
    /**
     * Set on create and on resume and never reset to null here. Each !! below throws a
     * NullPointerException if its event arrives before any activity was created.
     */
    var currentActivity: Activity? = null

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onApplicationCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onApplicationDestroy() {
        // an activity must have been tracked by now
        currentActivity!!
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onApplicationPause() {
        currentActivity!!
        val b = Bundle()
        b.putBoolean("param1", shouldCheckAbsence)
        AnalyticsHolder.firebaseAnalytics.logEvent("q_app_on_pause", b)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onApplicationResume() {
        currentActivity!!
        val b = Bundle()
        b.putBoolean("param1", shouldCheckAbsence)
        AnalyticsHolder.firebaseAnalytics.logEvent("q_app_on_resume", b)
        Companion.shouldCheckAbsence = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onApplicationStart() {
        lastStartTime = System.currentTimeMillis()
        currentActivity!!
        val b = Bundle()
        b.putBoolean("param1", shouldCheckAbsence)
        AnalyticsHolder.firebaseAnalytics.logEvent("q_app_on_start", b)
        if (currentActivity is SplashActivity) {
            // the splash screen is already in front
        } else if (currentActivity is AdActivity || currentActivity is AudienceNetworkActivity) {
            // coming back from a full-screen ad
        } else {
            // Example: a stop at 10 000 ms and a start at 55 000 ms give 45 000 ms, which is 45 s.
            // With the flag set, 45 <= 60 stays put; 61 s or an unset flag relaunches the splash.
            val millis = lastStartTime - lastStopTime
            val secs = TimeUnit.MILLISECONDS.toSeconds(millis)
            val b2 = Bundle()
            b2.putBoolean("param1", shouldCheckAbsence)
            b2.putLong("param2", secs)
            AnalyticsHolder.firebaseAnalytics.logEvent("q_app_absence", b2)
            val shouldSkip = shouldCheckAbsence && secs <= 60
            // The flag is consumed whichever branch follows, so one set flag excuses at most one
            // return.
            Companion.shouldCheckAbsence = false
            when (shouldSkip) {
                true -> {
                    // short absence: stay on the current screen
                }
                else -> currentActivity!!.startActivity(
                    Intent(
                        currentActivity, SplashActivity::class.java
                    ).putExtra("extra_from_application_lifecycle", true)
                )
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onApplicationStop() {
        currentActivity!!
        lastStopTime = System.currentTimeMillis()
    }

    companion object {
        /**
         * Included as param1 in every logged event and used as the skip condition on start. Either
         * name reads and writes the same value.
         */
        var shouldCheckAbsence = false

        /** The same flag under the name the settings rows set. */
        var externalLinkOpened by ::shouldCheckAbsence
    }
}
