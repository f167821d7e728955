/*
 * Holds two splash tests that each need their own JVM: one picks a language on the first screen
 * and checks it is applied and saved, the other makes the consent update fail and checks that the
 * ads are still set up. Both start the activity through SplashActivityTest.launch on a new
 * instance, so that class's Before and After methods do not run here.
 */
package com.evrovex.livewallpaper.activity

import ad.cooling.ConsentManager
import app.core.ApplicationHolder
import app.datastore.countryKey
import app.datastore.dataStore
import app.datastore.languageKey
import com.evrovex.livewallpaper.Screen.click
import com.evrovex.livewallpaper.Screen.settle
import com.evrovex.livewallpaper.Screen.texts
import com.evrovex.livewallpaper.Screen.waitFor
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Launches kept apart from SplashActivityTest, one per class (so one per JVM): run after the other splash tests in one JVM, the splash stays on its first screen. */
@RunWith(RobolectricTestRunner::class)
class SplashFirstRunTest {
    @Test
    fun choosingALanguageAppliesAndSavesIt() {
        // A new SplashActivityTest only lends its launch method; JUnit runs none of its other
        // methods for this instance.
        val window = SplashActivityTest().launch().window.decorView
        click(window, "German")
        settle { texts(window) }
        // Choosing German must change the JVM default locale once the screen settles.
        assertEquals(Locale("de", "DE"), Locale.getDefault())
        val dataStore = ApplicationHolder.application.dataStore
        // The save may land after the click settles, so the store is polled until the language key
        // appears.
        waitFor { runBlocking { dataStore.data.first()[languageKey] } != null }
        val prefs = runBlocking { dataStore.data.first() }
        // Comparing pairs checks both keys in one assertion.
        assertEquals("de" to "DE", prefs[languageKey] to prefs[countryKey])
    }
}

/**
 * A separate class, so this launch also runs in its own JVM.
 */
@RunWith(RobolectricTestRunner::class)
class SplashConsentFailureTest {
    @Test
    fun consentFailureStillSetsTheAdsUp() {
        // Set before launch, so the consent update fails with error code 2.
        UserMessagingPlatform.testUpdateFailure = FormError(2, "offline")
        ConsentManager.initialized.set(false)
        SplashActivityTest().launch()
        // Cleared straight after launch, since this failure is shared state that any later launch
        // in the JVM would see.
        UserMessagingPlatform.testUpdateFailure = null
        assertTrue(FirebaseAnalytics.logged.any { it.first == "d_app_consent_info_update_failure" })
        assertTrue(FirebaseAnalytics.logged.any { it.first == "d_app_init_admob_completed" })
    }
}
