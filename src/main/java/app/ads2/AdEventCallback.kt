package app.ads2

import ads.cache.AdState
import ads.cache.CacheFallbackWorker
import ads.cache.CountdownListener
import ads.cache.StopReason
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import state.MutableValue
import java.util.concurrent.TimeUnit

/**
 * Countdown listener that clears the progress flag when the ad starts. On stop it runs the
 * follow-up action and then resets the show flags.
 */
class AdEventCallback(
    val adManager: CacheFallbackWorker,
    val progressVisible: MutableValue<Boolean>,
    val adShowing: MutableValue<Boolean>,
    val onFinished: (() -> Unit)?,
    val adShowNotice: MutableValue<Boolean>
) : CountdownListener {
    override fun onTick(currentTime: Int, totalTime: Int) {
    }

    override fun onStarted() {
        progressVisible.value = false
        adShowing.value = true
    }

    override fun onStopped(state: StopReason) {
        // Any stop state other than SHOWED_AND_DISMISSED clears the progress flag; after a
        // dismissed ad it is left as it is.
        if(state != AdState.SHOWED_AND_DISMISSED){
            progressVisible.value = false
        }
        onFinished?.invoke()
        // Flags are reset 100 ms later on the main thread, so the follow-up action always runs
        // first.
        Single.just(true)
            .delay(100, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                AdShowFlagsResetConsumer(
                    adShowNotice,
                    adShowing
                )
            )
    }

    class AdShowFlagsResetConsumer(
        private val adShowNotice: MutableValue<Boolean>,
        private val adShowing: MutableValue<Boolean>
    ) : Consumer<Boolean> {
        override fun accept(value: Boolean) {
            adShowNotice.value = false
            adShowing.value = false
        }
    }
}
