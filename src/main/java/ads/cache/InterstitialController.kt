/*
 * Loads and shows one interstitial at a time for a named placement, caching at most one ad that
 * counts as usable for an hour after loading. load() performs installer, in-flight, freshness and
 * cooling checks on an IO coroutine and then issues the SDK request on the main dispatcher; the
 * request's callback stores the ad or marks LOAD_FAILED. show() displays the cached ad once and
 * discards it, or otherwise answers from state. InterstitialFullScreenCallback updates state after
 * a display and reads loadedTime for click cooling.
 */
package ads.cache

import android.app.Activity
import ad.cooling.AdCoolingByLoadUtil
import app.callbacks.SwitchingHandler
import ad.cooling.CoolingType
import ad.cooling.examineCoolingByClick
import ad.cooling.isRejectedByInstaller
import ad.cooling.logAdLoad
import ad.cooling.logAdLoadFailed
import ad.cooling.logAdLoadFailedAndTimerExpired
import ad.cooling.logAdLoaded
import ad.cooling.logAdLoadedButTimerExpired
import ad.cooling.logAdShow
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date

class InterstitialController : AdPlacement {
    override lateinit var placementName: String
    private lateinit var adUnitId: String

    constructor(placementName: String, adUnitId: String) {
        this.placementName = placementName
        this.adUnitId = adUnitId
    }

    private var ad: InterstitialAd? = null
    /**
     * Null before any outcome, during a load and after a successful one; the load callbacks and
     * InterstitialFullScreenCallback write the other values.
     */
    var state: AdState? = null
    /**
     * Guards against overlapping requests: true from just before the SDK call until either load
     * callback runs.
     */
    private var isLoading = false

    private var loadStartTime: Long = 0
    var loadedTime: Long = 0

    /**
     * 3600000 ms is one hour, so an interstitial loaded 59 minutes ago can still be shown but one
     * loaded 61 minutes ago cannot.
     */
    override fun isAvailable(): Boolean =
        ad != null && (Date().time - loadedTime) < 3600000L

    override fun show(activity: Activity, callback: AdCallback) {
        if (isAvailable()) {
            logAdShow(placementName)

            // Reported before the SDK show so a polling caller can cancel its countdown first.
            callback.onReady()

            ad!!.apply {
                setImmersiveMode(true)

                setOnPaidEventListener {
                    "[$placementName] interstitial value: ${it.valueMicros}".log()
                    SwitchingHandler(placementName, 8).onPaidEvent(it)
                }

                fullScreenContentCallback = InterstitialFullScreenCallback(
                    this@InterstitialController,
                    callback,
                )
            }.show(activity)

            // Each ad is shown once; afterwards isAvailable is false until a later load()
            // succeeds.
            ad = null
        } else {
            // REJECT, COOLING and LOAD_FAILED are final answers for the caller; every other state,
            // null included, means keep waiting.
            when (state) {
                AdState.REJECT, AdState.COOLING, AdState.LOAD_FAILED -> {
                    callback.onFinished(state!!)
                }

                else -> {
                    callback.onWaiting()
                }
            }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun load(activity: Activity) {
        GlobalScope.launch(Dispatchers.IO) {
            // Runs ahead of the in-flight check so REJECT is set even if a request is already
            // running.
            if (activity.isRejectedByInstaller(placementName)) {
                state = AdState.REJECT
                return@launch
            }

            if (isLoading) {
                return@launch
            }

            if (isAvailable()) {
                return@launch
            }

            // Cooling is examined before enqueueLoad, so a blocked attempt is not added to the
            // load queue.
            if (AdCoolingByLoadUtil.examineCoolingByLoad(placementName)) {
                state = AdState.COOLING
                return@launch
            }

            if (examineCoolingByClick(CoolingType.FULL_SCREEN)) {
                state = AdState.COOLING
                return@launch
            }

            AdCoolingByLoadUtil.enqueueLoad(placementName)
            logAdLoad(placementName)

            // Clearing state here makes show() reply onWaiting while the request is pending.
            ad = null
            state = null

            isLoading = true
            loadStartTime = Date().time

            val request = AdRequest
                .Builder()
                .build()

            // The SDK load is started on the main thread, which the Mobile Ads SDK expects;
            // everything above ran on IO.
            GlobalScope.launch(Dispatchers.Main) {
                InterstitialAd.load(
                    activity,
                    adUnitId,
                    request,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            logAdLoadFailed(
                                placementName,
                                loadAdError.code,
                                loadAdError.domain,
                                loadAdError.message,
                            )

                            isLoading = false
                            // Clearing isLoading lets a later load() retry; LOAD_FAILED makes
                            // show() finish immediately until then.
                            state = AdState.LOAD_FAILED

                            val time = Date().time - loadStartTime
                            // Only requests slower than 7000 ms are logged, in truncated seconds:
                            // 12400 ms becomes 12.
                            if (time > 7000L) {
                                logAdLoadFailedAndTimerExpired(
                                    loadAdError.code,
                                    (time / 1000).toInt(),
                                    placementName,
                                )
                            }
                        }

                        override fun onAdLoaded(ad: InterstitialAd) {
                            logAdLoaded(placementName)

                            this@InterstitialController.ad = ad
                            isLoading = false

                            // Marks the start of the one-hour window checked by isAvailable and is
                            // later passed to enqueueClick.
                            loadedTime = Date().time

                            val time = Date().time - loadStartTime
                            if (time > 7000L) {
                                logAdLoadedButTimerExpired(
                                    (time / 1000).toInt(),
                                    placementName,
                                )
                            }
                        }
                    }
                )
            }
        }
    }
}
