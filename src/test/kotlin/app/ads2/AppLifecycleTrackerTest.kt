/*
 * Simulates trips away from the app by rewinding the tracker's stop time, checking when coming
 * back starts SplashActivity and how the one-shot shouldCheckAbsence flag spares a short absence.
 */
package app.ads2

import android.app.Activity
import com.evrovex.livewallpaper.activity.SplashActivity
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLifecycleTrackerTest {
    @Test
    fun comingBackOpensTheSplashUnlessAShortAbsenceFollowsAnExternalLink() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tracker = AppLifecycleTracker()
        // Started activities are read from this activity, so the tracker must see it resumed
        // first.
        tracker.onActivityResumed(activity)
        fun awayFor(seconds: Long): String? {
            tracker.onApplicationStop()
            tracker.lastStopTime -= seconds * 1000
            tracker.onApplicationStart()
            return shadowOf(activity).nextStartedActivity?.component?.className
        }
        assertEquals(SplashActivity::class.java.name, awayFor(61))
        AppLifecycleTracker.shouldCheckAbsence = true
        assertNull(awayFor(45))
        // The flag is used up by one check, so the same 45 s absence now opens the splash.
        assertEquals(SplashActivity::class.java.name, awayFor(45))
        AppLifecycleTracker.shouldCheckAbsence = true
        // Even with the flag set, 61 s away is too long to be spared.
        assertEquals(SplashActivity::class.java.name, awayFor(61))
        assertTrue(FirebaseAnalytics.logged.any { it.first == "q_app_absence" })
    }
}
