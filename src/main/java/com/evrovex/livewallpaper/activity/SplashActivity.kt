package com.evrovex.livewallpaper.activity

import a3.f_2
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.core.view.WindowCompat
import androidx.datastore.preferences.protobuf.k1_2
import c9.c_2
import common.Controllers
import common.dataStore
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import onboarding.FinishScreen
import app.guide.GuideScreen
import app.guide.LanguageScreen
import onboarding.SavedLocaleFlow
import onboarding.applyLocale
import s0.y0_2
import s0.z0_2
import ui.theme.ThemeProvider.AppTheme

@SuppressLint("CustomSplashScreen")
class SplashActivity : ComponentActivity() {

    /**
     * Three steps: the language screen until adShown is true, then the guide until guideDone is
     * true, then the finish screen.
     */
    @Composable
    fun SplashContent() {
        // rememberSaveable keeps the current step when the activity is recreated, so the user does
        // not restart at the language screen.
        val adShown = rememberSaveable(init = DefaultFalseState.instance)
        val guideDone = rememberSaveable(init = SecondDefaultFalseState.instance)
        val darkTheme = isSystemInDarkTheme()
        val systemBars = c_2.a()
        if (!adShown.value) {
            f_2.s(systemBars, (z0_2.a_5.current as y0_2).b, !darkTheme)
            // adShown is set before the splash ad loads and shows, so the next composition moves
            // on to the guide.
            val onLanguageChosen = remember(adShown, this) {
                {
                    adShown.value = true
                    val splashController = Controllers.splash
                    splashController.loader.load()
                    splashController.show(this@SplashActivity)
                }
            }
            LanguageScreen(onLanguageChosen)
        } else if (!guideDone.value) {
            f_2.s(systemBars, (z0_2.a_5.current as y0_2).b, !darkTheme)
            // Going back from the guide clears both flags, which returns the user to the language
            // screen.
            val onBack = remember(adShown, guideDone) { ClearFlagsAction(adShown, guideDone) }
            val onNext = remember(guideDone) { EnableFlagAction(guideDone) }
            GuideScreen(onBack, onNext)
        } else {
            f_2.s(systemBars, (z0_2.a_5.current as y0_2).n, !darkTheme)
            // Going back from the finish screen clears only guideDone, so the guide shows again.
            val onBack = remember(guideDone) { DisableFlagAction(guideDone) }
            val onFinish = remember(this) {
                {
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    // Finishing here keeps Back in MainActivity from returning to the splash flow.
                    finish()
                }
            }
            FinishScreen(onBack, onFinish)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println(Locale.getDefault())

        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Apply the locale saved in the DataStore
        GlobalScope.launch(Dispatchers.IO) {
            // first() takes only the first saved locale. This runs off the main thread, so the
            // locale may be applied after setContent has run.
            val locale: Locale = SavedLocaleFlow(k1_2.a.dataStore.data).first()
            applyLocale(this@SplashActivity, locale)
        }

        setContent {
            val screenState = rememberSaveable(init = ScreenStateInit.instance)
            val flagState = rememberSaveable(init = FlagStateInit.instance)
            val startEffect = remember(this, flagState, screenState) {
                SplashStartEffect(this@SplashActivity, flagState, screenState, null)
            }
            // Unit is the only key, so the effect starts once per composition. A new startEffect
            // instance does not restart it.
            LaunchedEffect(Unit, startEffect)
            val darkTheme = isSystemInDarkTheme()
            AppTheme(
                darkTheme,
                content = SplashThemeContent(darkTheme, this@SplashActivity, screenState, flagState)
            )
        }
    }
}
