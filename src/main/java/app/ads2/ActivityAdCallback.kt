/*
 * Callback for an ad shown by CacheFallbackWorker, driving Compose flags. Showing an ad hides the
 * progress indicator and marks the ad as on screen. Finishing runs the follow-up action, resets
 * the interstitial trigger counters and, 100 ms later, clears the dialog and showing flags.
 */
package app.ads2

import android.app.Activity
import ads.cache.AdCallback
import ads.cache.AdState
import ads.cache.CacheFallbackWorker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.compose.runtime.MutableState
import java.util.concurrent.TimeUnit

class ActivityAdCallback(
    private val activity: Activity,
    private val progressVisible: MutableState<Boolean>,
    private val adShowing: MutableState<Boolean>,
    private val showLoadingDialog: MutableState<Boolean>,
    private val adManager: CacheFallbackWorker,
    val onFinished: (() -> Unit)?
) : AdCallback {
    override fun onShown() {
        progressVisible.value = false
        adShowing.value = true
    }

    override fun onWaiting() {
    }

    override fun onReady() {
    }

    /**
     * Inside this override, onFinished with no arguments resolves to the constructor's function
     * property, not to this method.
     */
    override fun onFinished(state: AdState) {
        onFinished?.invoke()
        Single.just(true)
            .delay(100, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(AdDismissFlagsResetConsumer(showLoadingDialog, adShowing))
        // Emptying the shared counts makes every placement count up again from zero toward the
        // thresholds checked in InterstitialAdTrigger.
        InterstitialTriggerFactory.adShowCounts.clear()
        // without a follow-up action, preload the next ad
        if (onFinished == null) {
            adManager.load(activity)
        }
    }

    class AdDismissFlagsResetConsumer(
        private val showLoadingDialog: MutableState<Boolean>,
        private val adShowing: MutableState<Boolean>
    ) : Consumer<Boolean> {
        override fun accept(value: Boolean) {
            showLoadingDialog.value = false
            adShowing.value = false
        }
    }
}
