package com.evrovex.livewallpaper.activity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import m1.t_2
import s0.y0_2
import s0.z0_2
import app.guide.SplashScreen
import systembars.setNavigationBarColor
import systembars.setStatusBarColor
import systemui.rememberSystemUiController

class SplashScreenContent(
    private val fromAppLifecycle: Boolean,
    private val activity: SplashActivity,
    private val ready: MutableState<Boolean>,
    private val consented: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition when the parameters are unchanged and the composer allows skipping.
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val uiController = rememberSystemUiController(composer)
            System.out.javaClass
            val color = t_2.h
            // Icon flags are the inverse of fromAppLifecycle, so a lifecycle launch gets the other
            // icon style.
            val topLightIcons = !fromAppLifecycle
            setStatusBarColor(uiController, color, topLightIcons)
            val navBarColor = (composer.consume(z0_2.a_5) as y0_2).n
            val navIcons = !fromAppLifecycle
            setNavigationBarColor(uiController, navBarColor, navIcons)
            val ready = this.ready.value
            // Until prefs load, a splash without a next button is shown so no action can run
            // early.
            if (!ready) {
                composer.startReplaceableGroup(-1821145381)
                SplashScreen(null, composer, 0, 1)
                composer.endReplaceableGroup()
                return
            }
            val consented = this.consented.value
            // The flag is the guide-completed value, so a finished guide shows the splash with a
            // next button instead of the guide.
            if (consented) {
                composer.startReplaceableGroup(-1821145298)
                // Read from the intent extra, which defaults to false when missing, rather than
                // from the constructor field.
                val fromLifecycle = activity.intent.getBooleanExtra("extra_from_application_lifecycle", false)
                composer.startReplaceableGroup(-1821145150)
                val changed1 = composer.changed(fromLifecycle) or composer.changed(activity)
                var nextBtnOnClick = composer.rememberedValue()
                // The finish action is rebuilt only when the flag or activity changes, so its
                // identity stays stable across recompositions.
                if (changed1 || nextBtnOnClick == Composer.Empty) {
                    val finish = FinishSplashAction(fromLifecycle, activity)
                    composer.updateRememberedValue(finish)
                    nextBtnOnClick = finish
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                SplashScreen(nextBtnOnClick as () -> Unit, composer, 0, 0)
                composer.endReplaceableGroup()
                return
            }
            composer.startReplaceableGroup(-1821144730)
            activity.GuideContent(composer, 0)
            composer.endReplaceableGroup()
        }
    }
}
