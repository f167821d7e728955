/*
 * Polls an ad placement for about seven seconds, calling show() every half second, and ends early
 * when an ad becomes ready or a terminal state arrives. Each tick creates a TimerAdCallback that
 * routes the placement's answer to cancelCountdown and the listener. The timer also observes the
 * given lifecycle: pausing cancels a running countdown, and the next resume reports it as stopped
 * manually instead of restarting it.
 */
package ads.cache

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CountdownTimer(
    private val activity: Activity,
    lifecycle: Lifecycle,
    private val controller: AdPlacement,
    val listener: CountdownListener,
) : LifecycleEventObserver {

    private var wasRunning = false
    private var timerSubscription: Disposable? = null

    init {
        lifecycle.addObserver(this)
    }

    fun startCountdown() {
        // A live subscription blocks a second start, so only one countdown runs at a time.
        if (timerSubscription?.isDisposed == false) {
            return
        }

        // Ticks 0 to 13 arrive 500 ms apart, the first after 500 ms, so onComplete follows about 7
        // seconds after starting.
        val tickCount = 14

        Observable
            .intervalRange(0, tickCount.toLong(), 500, 500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    timerSubscription = d
                }

                override fun onNext(tick: Long) {
                    listener.onTick(tick.toInt(), tickCount)

                    val callback = TimerAdCallback(this@CountdownTimer)
                    controller.show(activity, callback)
                }

                override fun onError(e: Throwable) {
                    listener.onStopped(TimerStopReason.TIMER_STOPPED_BY_ERROR)
                }

                override fun onComplete() {
                    listener.onStopped(TimerStopReason.TIMER_STOPPED_BY_EXPIRED)
                }
            })
    }

    /**
     * Returns true only when it stopped a live countdown; ON_PAUSE stores this to know whether to
     * report a stop on resume.
     */
    fun cancelCountdown(): Boolean {
        if (timerSubscription?.isDisposed == false) {
            timerSubscription!!.dispose()
            timerSubscription = null

            return true
        }

        return false
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (wasRunning) {
                    listener.onStopped(TimerStopReason.TIMER_STOPPED_BY_MANUAL)
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                wasRunning = cancelCountdown()
            }

            else -> {}
        }
    }
}
