/*
 * Decides on each invoke whether and how to show an interstitial. Remote config can turn ads off,
 * force a countdown-driven show through CountdownTimer and AdEventCallback, or require
 * per-placement and app-wide trigger counts first. Those counts live in
 * InterstitialTriggerFactory.adShowCounts. When the counts pass, an already available ad is shown
 * one second later through DelayedAdShowConsumer. When no ad is shown, the follow-up action runs
 * at once; otherwise the ad callbacks run it when the ad ends.
 */
package app.ads2

import android.app.Activity
import androidx.lifecycle.Lifecycle
import ads.cache.AdmobController
import ads.cache.CountdownTimer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.compose.runtime.MutableState
import config.RemoteConfigProvider
import java.util.concurrent.TimeUnit

class InterstitialAdTrigger(
    private val activity: Activity,
    private val progressVisible: MutableState<Boolean>,
    private val loadingDialogVisible: MutableState<Boolean>,
    private val adShowing: MutableState<Boolean>,
    private val adShowNotice: MutableState<Boolean>,
    private val lifecycle: Lifecycle,
    private val admobController: AdmobController,
    private val onComplete: (() -> Unit)?,
    private val bypassFrequency: Boolean
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        val firebaseInstance = RemoteConfigProvider.getConfig()
        var shouldLoad = true
        // When disabled, progressVisible is left untouched and only the follow-up runs.
        if (!firebaseInstance.getBoolean("show_interstitial_ad")) {
            onComplete?.invoke()
        } else {
            progressVisible.value = true
            // bypassFrequency skips the counters entirely, so nothing is counted on this path.
            if (bypassFrequency || RemoteConfigProvider.getConfig()
                    .getBoolean("show_interstitial_ad_by_block")
            ) {
                loadingDialogVisible.value = true
                AdEventCallback(
                    admobController,
                    loadingDialogVisible,
                    adShowNotice,
                    onComplete,
                    progressVisible
                ).let { listener ->
                    CountdownTimer(activity, lifecycle, admobController, listener)
                        .startCountdown()
                }
            } else {
                // Every invocation on this path counts, shown or not. Example: this placement at
                // 2, others summing 3, screen threshold 3, app threshold 5. This call makes 3 and
                // a total of 6, so both thresholds are met.
                val recordedCount = InterstitialTriggerFactory.adShowCounts.getOrDefault(
                    admobController.placementName,
                    0
                ) + 1
                InterstitialTriggerFactory.adShowCounts[admobController.placementName] =
                    recordedCount
                val totalRecordedCount = InterstitialTriggerFactory.adShowCounts.values.sum()
                val appTriggerCount =
                    RemoteConfigProvider.getConfig().getLong("interstitial_ad_app_triggers")
                val requiredCount = RemoteConfigProvider.getConfig()
                    .getLong("interstitial_ad_screen_triggers")
                val screenTurnRequired = RemoteConfigProvider.getConfig()
                    .getBoolean("interstitial_ad_screen_turn_required")
                // With screenTurnRequired set, triggers without a follow-up action are still
                // counted but never show an ad.
                if (onComplete == null && screenTurnRequired) {
                    shouldLoad = false
                }
                // Shows only if the ad is available, both counts have reached their thresholds and
                // shouldLoad holds. ActivityAdCallback empties the counts when that ad finishes.
                if (admobController.isAvailable() && !(recordedCount < requiredCount || (totalRecordedCount < appTriggerCount) || !shouldLoad)) {
                    adShowing.value = true
                    // adShowing turns true a full second before the show call, which then runs on
                    // the main thread.
                    Single.just(true)
                        .delay(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            DelayedAdShowConsumer(
                                activity,
                                progressVisible,
                                loadingDialogVisible,
                                adShowing,
                                admobController,
                                onComplete,
                            )
                        )
                } else {
                    onComplete?.invoke()
                }
            }
        }
    }
}
