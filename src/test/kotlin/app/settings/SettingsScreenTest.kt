/*
 * Launches MainActivity, opens Settings and taps each row, checking the intent it starts, the
 * analytics event it logs and where navigation lands; it also covers the privacy options row, a
 * language choice saved to the data store, and the feedback form with and without a mail app.
 * openSettings must come before any lookup, since it prepares ads, consent and remote config
 * before launch.
 */
package app.settings

import ad.cooling.ConsentManager
import ads.cache.loggedNames
import ads.cache.setUpAds
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ads2.AppLifecycleTracker
import app.datastore.countryKey
import app.datastore.dataStore
import app.datastore.languageKey
import com.evrovex.livewallpaper.Screen.HANG_MS
import com.evrovex.livewallpaper.activity.MainActivity
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h1600dp")
class SettingsScreenTest {
    /**
     * An empty rule, because each test launches its own activity through ActivityScenario.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun openSettings(): ActivityScenario<MainActivity> {
        setUpAds()
        // Consent information is set before launch, as setUpAds does not fill it.
        ConsentManager.consentInformation = UserMessagingPlatform.getConsentInformation(app)
        // With show_interstitial_ad false, the taps below are expected to navigate with no
        // interstitial in between.
        FirebaseRemoteConfig.getInstance().setForTest("show_interstitial_ad", "false")
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.onNodeWithText("Settings").performClick()
        return scenario
    }

    private fun ActivityScenario<MainActivity>.nextUrl(): String? {
        var url: String? = null
        // nextStartedActivity also takes the intent off Robolectric's queue, so each call sees
        // only intents started since the last one; null means nothing was started.
        onActivity { url = shadowOf(it).nextStartedActivity?.dataString }
        return url
    }

    @Test
    fun eachRowOpensWhatItShould() {
        val scenario = openSettings()
        compose.onNodeWithText("1.0.4").performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.evrovex.livewallpaper", scenario.nextUrl())
        // Opening an outside page must set shouldCheckAbsence, so a short trip away skips the
        // splash.
        assertTrue(AppLifecycleTracker.shouldCheckAbsence)
        assertTrue(FirebaseAnalytics.logged.any { it.first == "q_settings_screen_version" && it.second.getString("param1") == "1.0.4" })
        for ((row, url, event) in listOf(
            Triple("Rate us", "https://play.google.com/store/apps/details?id=com.evrovex.livewallpaper", "q_settings_screen_rate_us"),
            Triple("Privacy policy", "https://docs.example/privacy-policy", "q_settings_screen_policy"),
            Triple("Terms of use", "https://docs.example/terms", "q_settings_screen_terms"))) {
            // Cleared before each tap so the assertion below proves this row set it.
            AppLifecycleTracker.shouldCheckAbsence = false
            compose.onNodeWithText(row).performClick()
            assertEquals(url, scenario.nextUrl())
            assertTrue(AppLifecycleTracker.shouldCheckAbsence)
            assertTrue(event in loggedNames())
        }
        // Without the required flag the privacy options row is not shown.
        compose.onNodeWithText("Privacy options").assertDoesNotExist()
        compose.onNodeWithText("Favorites").performClick()
        scenario.onActivity { assertEquals("ShaderFavoritesScreen", it.currentRoute) }
        // Back returns to Settings for the next row.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText("Language").performClick()
        scenario.onActivity { assertEquals("LanguageScreen", it.currentRoute) }
        compose.onNodeWithText("German").performClick()
        // The default locale changes at once, but the choice reaches the data store later, hence
        // the wait below.
        assertEquals(Locale("de", "DE"), Locale.getDefault())
        compose.waitUntil(HANG_MS) { runBlocking { app.dataStore.data.first()[languageKey] } != null }
        val prefs = runBlocking { app.dataStore.data.first() }
        assertEquals("de" to "DE", prefs[languageKey] to prefs[countryKey])
    }

    @Test
    fun privacyOptionsRowShowsTheFormOnlyWhenRequired() {
        // try/finally restores the flag so later tests see the default.
        UserMessagingPlatform.testPrivacyOptionsRequired = true
        try {
            openSettings()
            compose.onNodeWithText("Privacy options").performClick()
            assertTrue("q_settings_screen_privacy_options" in loggedNames())
        } finally {
            UserMessagingPlatform.testPrivacyOptionsRequired = false
        }
    }

    private fun openFeedback(): ActivityScenario<MainActivity> {
        val scenario = openSettings()
        compose.onNodeWithText("Feedback").performClick()
        return scenario
    }

    @Test
    fun submitSendsTheMailAndShowsTheThanks() {
        // Registering an activity that handles mailto SENDTO lets the mail intent resolve.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("mail", "mail.Compose"))
        shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName("mail", "mail.Compose"),
            IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        val scenario = openFeedback()
        // Submit stays disabled until some text is entered.
        compose.onNodeWithText("Submit").assertIsNotEnabled()
        compose.onNodeWithText("Tell us what we can do better").performTextInput("More space shaders")
        compose.onNodeWithText("Submit").performClick()
        scenario.onActivity {
            val mail = shadowOf(it).nextStartedActivity
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            // The mail body starts with the typed text, then blank lines, then the app details.
            assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("More space shaders\n\n\n(App v1.0.4"))
        }
        compose.onNodeWithText("Thank you for your feedback!").assertExists()
        // Confirm returns to Settings, where the Favorites row shows again.
        compose.onNodeWithText("Confirm").performClick()
        compose.onNodeWithText("Favorites").assertExists()
    }

    @Test
    fun withoutAMailAppTheFailureIsLogged() {
        // No mail handler is registered here, so sending fails; the thanks dialog must still
        // appear.
        openFeedback()
        compose.onNodeWithText("Tell us what we can do better").performTextInput("Hi")
        compose.onNodeWithText("Submit").performClick()
        assertTrue(FirebaseAnalytics.logged.any { it.first == "q_app_send_mail_fail" })
        compose.onNodeWithText("Thank you for your feedback!").assertExists()
    }
}
