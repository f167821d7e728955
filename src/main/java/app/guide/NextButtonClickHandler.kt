package app.guide

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import ads.cache.AdPlacement
import ads.Analytics
import adflow.adGatedAction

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
        adGatedAction(
            activity,
            checkedState,
            visibleState,
            loadingState,
            errorState,
            lifecycle = lifecycle,
            adPlacement = AdPlacement.LANGUAGE,
            adAction = onBack,
            checkNoInternet = true
        ).invoke()
    }
}
