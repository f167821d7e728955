/*
 * Consumer fired by InterstitialAdTrigger's delayed Single. It ignores the emitted value and asks
 * the ad manager to show the ad with an ActivityAdCallback. loadingDialogVisible fills that
 * callback's showLoadingDialog slot.
 */
package app.ads2

import android.app.Activity
import ads.cache.CacheFallbackWorker
import io.reactivex.rxjava3.functions.Consumer
import androidx.compose.runtime.MutableState

class DelayedAdShowConsumer(
    private val activity: Activity,
    private val progressVisible: MutableState<Boolean>,
    private val loadingDialogVisible: MutableState<Boolean>,
    private val adShowing: MutableState<Boolean>,
    private val adManager: CacheFallbackWorker,
    private val onFinished: (() -> Unit)?,
) : Consumer<Boolean> {

    override fun accept(v: Boolean) {
        adManager.show(
            activity,
            ActivityAdCallback(
                activity,
                progressVisible,
                adShowing,
                loadingDialogVisible,
                adManager,
                onFinished
            )
        )
    }
}
