/*
 * Checks a returning launch with show_open_ad set to false: SplashActivity must still go on to
 * MainActivity and must not log d_ad_reject_by_installer, the event a launch with the open ad on
 * logs.
 */
package com.evrovex.livewallpaper.activity

import androidx.datastore.preferences.core.edit
import app.core.ApplicationHolder
import app.datastore.dataStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The 1 s path, in its own class (so its own JVM): its splash leaves a waiting animation that later tests would inherit. */
@RunWith(RobolectricTestRunner::class)
class SplashOpenAdOffTest {
    @Test
    fun withTheOpenAdOffAReturningRunWaitsThenGoesToMainActivity() {
        val app = ApplicationHolder.application
        // The flag and the completed guide are set before launch, and the log is cleared so that
        // only this launch's events are in it.
        FirebaseRemoteConfig.getInstance().setForTest("show_open_ad", "false")
        runBlocking { app.dataStore.edit { it[guideCompletedKey] = true } }
        FirebaseAnalytics.logged.clear()
        SplashActivityTest().launch()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // Absence is checked over the whole log, which holds only this launch's events because of
        // the clear above.
        assertFalse(FirebaseAnalytics.logged.any { it.first == "d_ad_reject_by_installer" })
    }
}
