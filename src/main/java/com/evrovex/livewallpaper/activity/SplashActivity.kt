/*
 * Runs the first-launch flow shown before MainActivity. onCreate applies the saved locale on a
 * background coroutine and starts the consent update once. It then draws SplashScreenContent,
 * which shares two saveable flags with that update. SplashContent is a three-step flow driven by
 * two saveable booleans. Choosing a language also loads and shows the app-open ad. Finishing
 * starts MainActivity and closes this activity, so Back does not return here.
 */
package com.evrovex.livewallpaper.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.core.view.WindowCompat
import adconfig.AdManager
import ads.cache.AdCallback
import ads.cache.AdState
import app.core.ApplicationHolder
import app.datastore.dataStore
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import onboarding.FinishScreen
import app.guide.GuideScreen
import app.guide.LanguageScreen
import app.guide.LocaleFlow
import app.guide.setAppLocale as applyLocale
import ui.theme.ThemeProvider.themedContent as AppTheme

/**
 * Lint's custom splash screen check is suppressed for this activity.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : ComponentActivity() {

    /**
     * Three steps: the language screen until languageChosen is true, then the guide until guideDone is
     * true, then the finish screen.
     */
    @Composable
    fun SplashContent() {
        // rememberSaveable keeps the current step through configuration changes and saved-state
        // restore.
        val languageChosen = rememberSaveable(init = DefaultFalseState.instance)
        val guideDone = rememberSaveable(init = SecondDefaultFalseState.instance)
        val darkTheme = isSystemInDarkTheme()
        val systemBars = rememberSystemUiController()
        if (!languageChosen.value) {
            // The second argument asks for dark status bar icons only when the theme is light. The
            // first two steps use onPrimary, and the finish step uses the background color.
            systemBars.setStatusBarColor(MaterialTheme.colorScheme.onPrimary, !darkTheme)
            // languageChosen is set before the splash ad loads and shows, so the next composition moves
            // on to the guide.
            val onLanguageChosen = remember(languageChosen, this) {
                {
                    languageChosen.value = true
                    val splashController = AdManager.appOpen
                    splashController.load(this@SplashActivity)
                    // Every callback is empty, so the flow does not wait for the ad or react to
                    // whether it was shown.
                    splashController.show(this@SplashActivity, object : AdCallback {
                        override fun onFinished(state: AdState) {}
                        override fun onReady() {}
                        override fun onShown() {}
                        override fun onWaiting() {}
                    })
                }
            }
            LanguageScreen(onLanguageChosen)
        } else if (!guideDone.value) {
            systemBars.setStatusBarColor(MaterialTheme.colorScheme.onPrimary, !darkTheme)
            // Back from the guide clears both flags and returns to the language screen. Next sets
            // guideDone and moves on to the finish screen.
            val onBack = remember(languageChosen, guideDone) { ClearFlagsAction(languageChosen, guideDone) }
            val onNext = remember(guideDone) { EnableFlagAction(guideDone) }
            GuideScreen(onBack, onNext)
        } else {
            systemBars.setStatusBarColor(MaterialTheme.colorScheme.background, !darkTheme)
            // Back clears only guideDone, and languageChosen stays true, so the guide screen is
            // shown again.
            val onBack = remember(guideDone) { DisableFlagAction(guideDone) }
            val onFinish = remember(this) {
                {
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    finish()
                }
            }
            FinishScreen(onBack, onFinish)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prints the default locale before the saved one is applied.
        println(Locale.getDefault())

        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Apply the locale saved in the DataStore
        GlobalScope.launch(Dispatchers.IO) {
            // first() takes a single DataStore value and stops collecting, so later locale changes
            // are not applied here. This runs alongside setContent, so the locale may be applied
            // after the first frame.
            val locale: Locale = LocaleFlow(ApplicationHolder.application.dataStore.data).first()
            applyLocale(this@SplashActivity, locale)
        }

        setContent {
            // The same two state objects are passed to both ConsentInfoCoroutine and
            // SplashScreenContent.
            val ready = rememberSaveable(init = FalseStateSupplier)
            val guideCompleted = rememberSaveable(init = FalseStateSupplierAlt)
            // Unit is the only key, so the consent update starts once per composition.
            LaunchedEffect(Unit) {
                ConsentInfoCoroutine(this@SplashActivity, guideCompleted, ready).run()
            }
            val darkTheme = isSystemInDarkTheme()
            AppTheme(darkTheme) {
                // SplashScreenContent returns a function value, which is invoked at once inside
                // the theme.
                SplashScreenContent(darkTheme, this@SplashActivity, ready, guideCompleted)()
            }
        }
    }
}
