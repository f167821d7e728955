/*
 * Passes each banner ad event, with its placement name, to the matching logger in ad.cooling; the
 * load interval is the one event logged here directly, as d_ad_load_interval with placement,
 * seconds and success as three numbered parameters. A paid event is split into its value in
 * micros, currency code and precision type.
 */
package tracking

import analytics.AnalyticsHolder
import androidx.core.os.bundleOf
import com.google.android.gms.ads.AdValue

/** The banner's ad events, logged as the full-screen ads' `d_ad_*` events are. */
object AdTracker {
    fun logAdRequest(placementName: String) = ad.cooling.logAdLoad(placementName)

    fun logAdLoaded(placementName: String) = ad.cooling.logAdLoaded(placementName)

    fun logAdLoadFailed(placementName: String, code: Int, domain: String, message: String) =
        ad.cooling.logAdLoadFailed(placementName, code, domain, message)

    fun logAdLoadInterval(placementName: String, seconds: Int, isSuccess: Boolean) =
        AnalyticsHolder.firebaseAnalytics.logEvent(
            "d_ad_load_interval",
            bundleOf("param1" to placementName, "param2" to seconds, "param3" to isSuccess)
        )

    fun logAdClose(placementName: String) = ad.cooling.logAdDismissed(placementName)

    fun logAdClick(count: Int, placementName: String) = ad.cooling.logAdClicked(count, placementName)

    fun logAdImpression(placementName: String) = ad.cooling.logAdShowed(placementName)

    fun logAdPaid(placementName: String, adValue: AdValue) =
        ad.cooling.logAdImpressionRevenue(adValue.valueMicros, placementName, adValue.currencyCode, adValue.precisionType)
}
