package app.guide

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import ads.cache.AdPlacement
import analytics.AnalyticsHolder as Analytics
import app.ads2.InterstitialTriggerFactory

class NextButtonClickHandler(
    val activity: Activity,
    val checkedState: MutableState<Boolean>,
    val visibleState: MutableState<Boolean>,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<Boolean>,
    val lifecycle: Lifecycle,
    val onBack: () -> Unit
) : () -> Unit {
    /**
     * The event is logged on every tap, before the ad gate decides anything, so repeated taps log
     * repeatedly.
     */
    override fun invoke() {
        Analytics.getInstance().logEvent(null, "q_language_screen_next")
        // LanguageScreen's flags arrive here renamed: checkedState is its in-progress flag (the
        // button's spinner) and loadingState its loading screen. errorState is only ever cleared
        // by the gate, and visibleState takes the ad-showing flag, which the screen does not show.
        InterstitialTriggerFactory.createTrigger(
            activity,
            checkedState,
            loadingState,
            errorState,
            visibleState,
            lifecycle = lifecycle,
            admobController = AdPlacement.LANGUAGE,
            callback = onBack,
            bypassFrequency = false
        ).invoke()
    }
}
