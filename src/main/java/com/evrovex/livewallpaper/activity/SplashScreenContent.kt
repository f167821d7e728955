/*
 * Chooses what the splash activity shows, based on two states. While the preferences read is
 * pending, it shows a splash screen with no action. Once the guide is completed, it shows a splash
 * screen whose next-button handler finishes the activity. Otherwise it shows the activity's
 * SplashContent. Because ready and guideCompleted are read inside invoke, Compose recomposes when
 * SplashStateUpdater changes them.
 */
package com.evrovex.livewallpaper.activity

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.guide.SplashScreen
import com.google.accompanist.systemuicontroller.rememberSystemUiController

class SplashScreenContent(
    private val darkTheme: Boolean,
    private val activity: SplashActivity,
    private val ready: MutableState<Boolean>,
    private val guideCompleted: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        val uiController = rememberSystemUiController()
        // Icons are dark on the light theme and light on the dark theme.
        uiController.setStatusBarColor(Color.Transparent, !darkTheme)
        // The navigation bar takes the theme background, and its icons follow the same
        // dark-or-light rule as the status bar.
        uiController.setNavigationBarColor(MaterialTheme.colorScheme.background, !darkTheme)
        if (!ready.value) {
            SplashScreen(null)
            return
        }
        if (guideCompleted.value) {
            // Read from the intent extra, which defaults to false when missing.
            val fromLifecycle = activity.intent.getBooleanExtra("extra_from_application_lifecycle", false)
            // The action is keyed on the extra and the activity, so it is rebuilt only when one of
            // them changes.
            val nextBtnOnClick = remember(fromLifecycle, activity) { FinishSplashAction(fromLifecycle, activity) }
            SplashScreen(nextBtnOnClick)
            return
        }
        activity.SplashContent()
    }
}
