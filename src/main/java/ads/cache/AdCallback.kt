/*
 * Reports each stage of a single ad show request back to its caller.
 */
package ads.cache

interface AdCallback {
    fun onFinished(state: AdState)
    fun onReady()
    fun onShown()
    fun onWaiting()
}
