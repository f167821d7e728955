/*
 * Runs SplashActivity under Robolectric and checks the app-wide setup done at start, the first-run
 * onboarding and a returning launch. Each test starts from an empty app DataStore and an empty
 * analytics log, and afterwards resets the consent failure and the show_open_ad value, which are
 * shared and would carry into later tests in the same JVM. launch starts the activity and settles
 * until both its texts and the next recorded start stop changing; the other splash test classes
 * reuse it through a new instance.
 */
package com.evrovex.livewallpaper.activity

import android.content.Intent
import androidx.datastore.preferences.core.edit
import analytics.AnalyticsHolder
import app.core.ApplicationHolder
import app.datastore.dataStore
import app.datastore.countryKey
import app.datastore.languageKey
import com.evrovex.livewallpaper.AndroidApplication
import com.evrovex.livewallpaper.R
import com.evrovex.livewallpaper.Screen.click
import com.evrovex.livewallpaper.Screen.settle
import com.evrovex.livewallpaper.Screen.start
import com.evrovex.livewallpaper.Screen.texts
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * A getter, so ApplicationHolder is read each time, after Robolectric has created the
     * application.
     */
    private val app get() = ApplicationHolder.application

    @Before
    fun freshInstall() {
        // Clearing the store makes every run look like a first install, with no guide, language or
        // country saved.
        runBlocking { app.dataStore.edit { it.clear() } }
        FirebaseAnalytics.logged.clear()
    }

    @After
    fun reset() {
        UserMessagingPlatform.testUpdateFailure = null
        FirebaseRemoteConfig.getInstance().setForTest("show_open_ad", "true")
    }

    internal fun launch(): SplashActivity {
        val activity = start(SplashActivity::class.java)
        // Settles on the pair, so the wait also goes on while a start of another activity is still
        // to come.
        settle { texts(activity.window.decorView) to shadowOf(app).peekNextStartedActivity() }
        return activity
    }

    /**
     * Takes the next recorded start, removing it, and gives its class name, or null if nothing was
     * started.
     */
    private fun started(): String? = shadowOf(app).nextStartedActivity?.component?.className

    private fun logged(name: String) = FirebaseAnalytics.logged.any { it.first == name }

    @Test
    fun appStartSetsUpTheSharedServices() {
        assertTrue(app is AndroidApplication)
        assertNotNull(AnalyticsHolder.firebaseAnalytics)
        // The event logger must carry the app id from the string resources.
        assertEquals(app.getString(R.string.facebook_app_id), AnalyticsHolder.appEventsLogger.applicationId)
        // The boolean getter must read show_open_ad as true on a normal start.
        assertTrue(FirebaseRemoteConfig.getInstance().getBoolean("show_open_ad"))
    }

    @Test
    fun onboardingWalksThroughToMainActivity() {
        val activity = launch()
        val window = activity.window.decorView
        // Each click is followed by a settle, so the next screen's text is on the window before
        // the next click searches for it.
        click(window, "Next")
        settle { texts(window) }
        click(window, "Get started")
        settle { texts(window) }
        // The failure message is the current text list, so a failure shows what was on screen.
        assertTrue(texts(window).toString(), "You are all set" in texts(window))
        click(window, "Start")
        // settle needs a non-null state; a fresh Intent() is never equal to the last one, so the
        // wait goes on until a real start is recorded and ends once that same intent has been seen
        // 40 times.
        settle { shadowOf(app).peekNextStartedActivity() ?: Intent() }
        assertEquals(MainActivity::class.java.name, started())
        // Finishing the guide must also store guideCompletedKey as true.
        assertTrue(runBlocking { app.dataStore.data.first()[guideCompletedKey] == true })
    }

    @Test
    fun relaunchAppliesTheSavedLanguageAndGoesToMainActivity() {
        runBlocking {
            // A completed guide and a saved French language and country make this a returning
            // launch.
            app.dataStore.edit { it[guideCompletedKey] = true; it[languageKey] = "fr"; it[countryKey] = "FR" }
        }
        launch()
        // The saved language and country must become the JVM default locale during launch.
        assertEquals(Locale("fr", "FR"), Locale.getDefault())
        assertEquals(MainActivity::class.java.name, started())
        // A returning launch with show_open_ad true must log d_ad_reject_by_installer;
        // SplashOpenAdOffTest checks that the false case does not.
        assertTrue(logged("d_ad_reject_by_installer"))
    }
}
