package app.ads2

import ads.cache.AdState
import ads.cache.CacheFallbackWorker
import ads.cache.CountdownListener
import ads.cache.StopReason
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.compose.runtime.MutableState
import java.util.concurrent.TimeUnit

/**
 * Countdown listener that clears the loading dialog flag when the ad starts. On stop it runs the
 * follow-up action and then resets the progress and notice flags.
 */
class AdEventCallback(
    val adManager: CacheFallbackWorker,
    val loadingDialogVisible: MutableState<Boolean>,
    val adShowNotice: MutableState<Boolean>,
    val onFinished: (() -> Unit)?,
    val progressVisible: MutableState<Boolean>
) : CountdownListener {
    override fun onTick(tick: Int, tickCount: Int) {
    }

    override fun onStarted() {
        loadingDialogVisible.value = false
        adShowNotice.value = true
    }

    override fun onStopped(state: StopReason) {
        // Any stop state other than SHOWED_AND_DISMISSED clears the loading dialog flag; after a
        // dismissed ad it is left as it is.
        if(state != AdState.SHOWED_AND_DISMISSED){
            loadingDialogVisible.value = false
        }
        onFinished?.invoke()
        // Flags are reset 100 ms later on the main thread, so the follow-up action always runs
        // first.
        Single.just(true)
            .delay(100, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                AdShowFlagsResetConsumer(
                    progressVisible,
                    adShowNotice
                )
            )
    }

    class AdShowFlagsResetConsumer(
        private val progressVisible: MutableState<Boolean>,
        private val adShowNotice: MutableState<Boolean>
    ) : Consumer<Boolean> {
        override fun accept(value: Boolean) {
            progressVisible.value = false
            adShowNotice.value = false
        }
    }
}
