/*
 * Links one show request to its CountdownTimer: a ready ad cancels the countdown, and every finish
 * is forwarded to the listener as the stop reason.
 */
package ads.cache

class TimerAdCallback(private val owner: CountdownTimer) : AdCallback {

    override fun onShown() {
        owner.listener.onStarted()
    }

    override fun onWaiting() {
        // Nothing to do while no ad is ready yet.
    }

    override fun onReady() {
        owner.cancelCountdown()
    }

    override fun onFinished(state: AdState) {
        if (state != AdState.SHOWED_AND_DISMISSED) {
            owner.cancelCountdown()
        }

        owner.listener.onStopped(state)
    }
}
