package app.guide

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import ads.cache.AdPlacement
import analytics.AnalyticsHolder
import app.ads2.InterstitialTriggerFactory

class NextButtonClickHandler(
    val activity: Activity,
    val progressState: MutableState<Boolean>,
    val adShowingState: MutableState<Boolean>,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<Boolean>,
    val lifecycle: Lifecycle,
    val onNext: () -> Unit
) : () -> Unit {
    /**
     * The event is logged on every tap, before the ad gate decides anything, so repeated taps log
     * repeatedly.
     */
    override fun invoke() {
        AnalyticsHolder.getInstance().logEvent(null, "q_language_screen_next")
        // progressState is the button's spinner and loadingState the loading screen. errorState is
        // only ever cleared by the gate, and the screen does not show adShowingState.
        InterstitialTriggerFactory.createTrigger(
            activity,
            progressState,
            loadingState,
            errorState,
            adShowingState,
            lifecycle = lifecycle,
            admobController = AdPlacement.LANGUAGE,
            callback = onNext,
            bypassFrequency = false
        ).invoke()
    }
}
