/*
 * Keeps loaded native ads by map key and starts no second load for a key while its flag is set.
 * load marks the key, builds an AdLoader on the main thread, and on success passes the ad to
 * AdLoadCallback before calling onLoaded. getAd only reads what is in ads.
 */
package app.ads

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import futures.AdLoadCallback
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Loaded native ads by map key; AdLoadCallback stores each loaded ad here. */
object NativeAdCache {
    @JvmField
    val ads = LinkedHashMap<String, NativeAd>()

    @JvmField
    val loadingFlags = LinkedHashMap<String, Boolean>()

    fun getAd(mapKey: String): NativeAd? = ads[mapKey]

    /** Loads one native ad for mapKey unless one is loading; onLoaded runs once it is stored. */
    @OptIn(DelicateCoroutinesApi::class)
    fun load(context: Context, mapKey: String, adUnitId: String, onLoaded: () -> Unit) {
        // Within this method only a failed load resets the flag, so the next call after a failure
        // can try again.
        if (loadingFlags[mapKey] == true) return
        loadingFlags[mapKey] = true
        // GlobalScope ties the load to no lifecycle, so it keeps running after the caller goes
        // away.
        GlobalScope.launch(Dispatchers.Main) {
            AdLoader.Builder(context, adUnitId)
                .forNativeAd { ad ->
                    AdLoadCallback(mapKey, mapKey).onNativeAdLoaded(ad)
                    onLoaded()
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        loadingFlags[mapKey] = false
                    }
                })
                .build()
                .loadAd(AdRequest.Builder().build())
        }
    }
}
