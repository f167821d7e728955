/*
 * Lets one worker placement borrow ads from an ordered list of other placements. Every method
 * scans the caches in list order and acts on the first available one. The worker is only shown or
 * loaded when none is available, and each cache use is reported to CacheSettings under the
 * worker's and the cache's names.
 */
package ads.cache

import android.app.Activity
import ad.cooling.CacheSettings

// Serves from the first available cache placement, otherwise delegates to the worker.
class CacheFallbackWorker(worker: AdPlacement, caches: ArrayList<AdPlacement>) : AdPlacement {
    val caches: List<AdPlacement>
    val worker: AdPlacement

    init {
        this.caches = caches
        this.worker = worker
    }

    override fun isAvailable(): Boolean {
        for (cache in caches) {
            if (cache.isAvailable()) {
                return true
            }
        }
        return worker.isAvailable()
    }

    /**
     * Always the worker's name, even when a cache serves the ad.
     */
    override val placementName: String
        get() = worker.placementName

    override fun show(activity: Activity, adCallback: AdCallback) {
        for (cache in caches) {
            if (cache.isAvailable()) {
                val workerName = worker.placementName
                val cacheName = cache.placementName
                CacheSettings.onUsedCache(workerName, cacheName)
                cache.show(activity, adCallback)
                return
            }
        }
        worker.show(activity, adCallback)
    }

    /**
     * If any cache is available, nothing is loaded, so the worker loads only once a load call
     * finds every cache unavailable.
     */
    override fun load(activity: Activity) {
        for (cache in caches) {
            if (cache.isAvailable()) {
                val workerName = worker.placementName
                val cacheName = cache.placementName
                CacheSettings.onExistCache(workerName, cacheName)
                return
            }
        }
        worker.load(activity)
    }
}

/** The interstitial gate reaches the fallback worker under this name. */
typealias AdmobController = CacheFallbackWorker
