/*
 * Relays SDK full-screen events for one displayed app-open ad to its AdCallback, logging each.
 * Dismissal and show failure are also written into the controller's state, which show() then
 * treats as a waiting case, and each click is counted and queued for click cooling together with
 * the ad's load time.
 */
package ads.cache

import ad.cooling.CoolingType
import ad.cooling.enqueueClick
import ad.cooling.logAdClicked
import ad.cooling.logAdDismissed
import ad.cooling.logAdShowFailed
import ad.cooling.logAdShowed
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import java.util.concurrent.atomic.AtomicInteger

class AppOpenFullScreenCallback(
    private val controller: AppOpenController,
    private val callback: AdCallback,
) : FullScreenContentCallback() {
    /**
     * Counts clicks for this instance only, which is created per shown ad.
     */
    private val clickCount = AtomicInteger(0)

    override fun onAdShowedFullScreenContent() {
        logAdShowed(controller.placementName)

        callback.onShown()
    }

    override fun onAdDismissedFullScreenContent() {
        logAdDismissed(controller.placementName)

        controller.state = AdState.SHOWED_AND_DISMISSED
        callback.onFinished(AdState.SHOWED_AND_DISMISSED)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        logAdShowFailed(controller.placementName)

        controller.state = AdState.SHOW_FAILED
        callback.onFinished(AdState.SHOW_FAILED)
    }

    override fun onAdClicked() {
        val count = clickCount.incrementAndGet()
        logAdClicked(count, controller.placementName)

        enqueueClick(controller.loadedTime, CoolingType.FULL_SCREEN, controller.placementName)
    }
}
