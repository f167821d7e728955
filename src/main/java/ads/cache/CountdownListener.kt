/*
 * Receives start, stop with a reason, and per-tick progress of a countdown.
 */
package ads.cache

interface CountdownListener {
    fun onStarted()
    fun onStopped(reason: StopReason)
    fun onTick(tick: Int, tickCount: Int)
}
