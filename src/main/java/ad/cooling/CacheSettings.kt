/*
 * Reports ad lifecycle and revenue events to Firebase Analytics, putting the placement name under
 * "param1" and further details under the next numbered keys. CacheSettings handles cache events.
 * Top-level functions handle clicks, loads, shows, failures and timer expiries, each building a
 * Bundle and logging one or two events. Impression revenue is logged twice, once plain and once by
 * size tier. It is then either handed to PaidEventLogger on the IO dispatcher or sent to the
 * Facebook app events logger as a purchase, depending on a remote config threshold.
 */
package ad.cooling

import analytics.AnalyticsHolder
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.longPreferencesKey
import com.facebook.appevents.AppEventsConstants
import config.RemoteConfigProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.Currency
import java.util.Date
import java.util.Random

object CacheSettings {

    /**
     * The string name is what DataStore stores the value under, so renaming it leaves values
     * already written under the old name unread.
     */
    val paidValueMicros = longPreferencesKey("ds_key_fb_mobile_purchase_sum")
    val purchaseCount = longPreferencesKey("ds_key_fb_mobile_purchase_num")

    fun onUsedCache(placementName: String, cacheName: String) {
        AnalyticsHolder.firebaseAnalytics.logEvent("d_ad_used_cache", bundleOf("param1" to placementName, "param2" to cacheName))
    }

    fun onExistCache(placementName: String, cacheName: String) {
        AnalyticsHolder.firebaseAnalytics.logEvent("d_ad_exist_cache", bundleOf("param1" to placementName, "param2" to cacheName))
    }
}

/**
 * Always logs the generic click event. It then logs one more event: a per-count name for counts up
 * to 30 (3 gives "d_ad_clicked_3"), or "d_ad_clicked_x" above 30, so the set of event names stays
 * bounded.
 */
fun logAdClicked(clickCount: Int, placementName: String) {
    val bundle = Bundle()
    bundle.putString("param1", placementName)
    AnalyticsHolder.firebaseAnalytics.logEvent("d_ad_clicked", bundle)
    if (clickCount <= 30) {
        AnalyticsHolder.firebaseAnalytics.logEvent("d_ad_clicked_$clickCount", bundle)
    } else {
        // The count is only put into the bundle on this branch, after the generic event has been
        // logged.
        bundle.putInt("param2", clickCount)
        AnalyticsHolder.firebaseAnalytics.logEvent("d_ad_clicked_x", bundle)
    }
}

fun logAdDismissed(placementName: String) {
    AnalyticsHolder.logEvent(
        bundleOf("param1" to placementName),
        "d_ad_dismissed"
    )
}

fun logAdLoad(placementName: String) {
    AnalyticsHolder.logEvent(
        bundleOf("param1" to placementName),
        "d_ad_load"
    )
}

fun logAdLoadFailed(
    placementName: String, errorCode: Int,
    errorDomain: String, errorMessage: String
) {
    // For error code 0 only the distinctive part of the text is kept
    var errorDetail = errorMessage
    // The trimming applies only when errorCode is 0; any other code keeps the full message.
    // Branches are tried in order "@", "ssl=", "/", and otherwise the text before the first colon,
    // so "timeout: read" becomes "timeout". The ssl branch tests "ssl=" but cuts after ": ssl=".
    // When that longer delimiter is absent, substringAfter returns the whole message.
    if (errorCode == 0) if (errorMessage.contains("@")) errorDetail =
        errorMessage.substringAfter("@")
    else if (errorMessage.contains("ssl=")) errorDetail =
        errorMessage.substringAfter(": ssl=")
    else if (errorMessage.contains("/")) errorDetail =
        errorMessage.substringAfter("/")
    else errorDetail = errorMessage.substringBefore(":")

    // With code 3, placement "banner" and detail "x", param2 is "3_banner_x" and param3 is "3_x".
    val param2 = errorCode.toString() + "_" + placementName + "_" + errorDetail
    val param3 = errorCode.toString() + "_" + errorDetail
    val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
    val bundle = bundleOf("param1" to placementName)
    // Each value is cut to at most 100 characters, so a 140-character param2 keeps its first 100.
    bundle.putString("param2", param2.substring(0, Math.min(param2.length, 100)))
    bundle.putString("param3", param3.substring(0, Math.min(param3.length, 100)))
    bundle.putString("param4", errorDomain.substring(0, Math.min(errorDomain.length, 100)))
    firebaseAnalytics.logEvent("d_ad_load_failed", bundle)
}

fun logAdLoadedButTimerExpired(secondsToCountdown: Int, placementName: String) {
    val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
    val bundle = Bundle()
    bundle.putString("param1", placementName)
    bundle.putInt("param2", secondsToCountdown)
    firebaseAnalytics.logEvent("d_ad_loaded_but_timer_expired", bundle)
}

fun logAdLoaded(placementName: String) {
    AnalyticsHolder.logEvent(
        bundleOf("param1" to placementName),
        "d_ad_loaded"
    )
}

fun logAdLoadFailedAndTimerExpired(
    errorCode: Int,
    secondsToCountdown: Int,
    placementName: String
) {
    val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
    val bundle = Bundle()
    bundle.putString("param1", placementName)
    bundle.putInt("param2", secondsToCountdown)
    // Joins the code and the seconds, so code 2 with 5 seconds gives "2_5".
    bundle.putString("param3", errorCode.toString() + "_" + secondsToCountdown)
    firebaseAnalytics.logEvent("d_ad_load_failed_and_timer_expired", bundle)
}

fun logAdShow(placementName: String) {
    AnalyticsHolder.logEvent(
        bundleOf("param1" to placementName),
        "d_ad_show"
    )
}

fun logAdShowFailed(placementName: String) {
    AnalyticsHolder.logEvent(
        bundleOf("param1" to placementName),
        "d_ad_show_failed"
    )
}

fun logAdShowed(placementName: String) {
    AnalyticsHolder.logEvent(
        bundleOf("param1" to placementName),
        "d_ad_showed"
    )
}

fun logAdImpressionRevenue(
    valueMicros: Long, placementName: String,
    currency: String, precisionType: Int
) {
    // Codes outside 0..3 are kept visible as "_" plus the number, so 7 becomes "_7".
    val precisionTypeText = when (precisionType) {
        0 -> "UNKNOWN"
        1 -> "ESTIMATED"
        2 -> "PUBLISHER_PROVIDED"
        3 -> "PRECISE"
        else -> "_$precisionType"
    }

    // Converts micros to whole currency units, so 25000 micros gives 0.025.
    val value = valueMicros / 1E6
    val revenueParameters = Bundle()
    revenueParameters.putDouble("value", value)
    revenueParameters.putString("currency", currency)
    revenueParameters.putString("param1", precisionTypeText)
    AnalyticsHolder.firebaseAnalytics.logEvent("d_ad_impression_revenue", revenueParameters)

    // Same revenue again, bucketed by its size in micros
    val tierParameters = Bundle()
    tierParameters.putDouble("value", value)
    tierParameters.putString("currency", currency)
    tierParameters.putString("param1", precisionTypeText)
    // Tiers are below 500 micros, 500 to 9999, and 10000 and up, so 25000 lands in "bounty". Zero
    // and negative values fall into the lowest tier.
    if (valueMicros < 500) {
        AnalyticsHolder.firebaseAnalytics.logEvent("d_ad_impression_revenue_petty", tierParameters)
    } else if (valueMicros < 10000) {
        AnalyticsHolder.firebaseAnalytics.logEvent("d_ad_impression_revenue_gentle", tierParameters)
    } else {
        AnalyticsHolder.firebaseAnalytics.logEvent("d_ad_impression_revenue_bounty", tierParameters)
    }
    // A non-zero threshold hands the revenue to PaidEventLogger in GlobalScope on the IO
    // dispatcher. That work is not tied to any lifecycle and may still be running after this
    // function returns. A zero threshold logs a purchase directly instead.
    val threshold = RemoteConfigProvider.instance().getLong("fb_mobile_purchase_threshold")
    if (threshold != 0L) {
        GlobalScope.launch(context = Dispatchers.IO) {
            PaidEventLogger(valueMicros, threshold).run()
        }
    } else {
        // The order id is the current time in milliseconds, an underscore and a random number from
        // 0 to 999.
        val fbOrderId = Date().time.toString() + "_" + Random().nextInt(1000)

        val extraParameters = Bundle()
        extraParameters.putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, fbOrderId)
        extraParameters.putLong("valueMicros", valueMicros)

        val configValue = RemoteConfigProvider.instance().getDouble("fb_mobile_purchase_value")
        val configRate = RemoteConfigProvider.instance().getDouble("fb_mobile_purchase_rate")
        val configCurrency = RemoteConfigProvider.instance().getString("fb_mobile_purchase_currency")
        val configOffset = RemoteConfigProvider.instance().getLong("fb_mobile_purchase_offset")

        // Records the raw config values joined by underscores, so each purchase shows which
        // settings produced it.
        extraParameters.putString(
            "remoteConfig",
            configValue.toString() + "_" + configRate + "_" + configCurrency + "_" + configOffset
        )

        // A non-zero configured value replaces the real revenue
        var purchaseAmount = configValue.takeUnless { it == 0.0 } ?: value
        var purchaseCurrency = currency

        // For any configured currency other than "USD", the amount is multiplied by the rate and
        // reported in that currency, so 0.025 at rate 90 with "INR" gives 2.25 INR. With "USD",
        // the ad's own currency is kept and the amount is left unconverted.
        if (configCurrency != "USD") {
            purchaseAmount *= configRate
            purchaseCurrency = configCurrency
        }

        // An offset of 100 requires at least 0.01. An offset of 0 divides to Infinity, so the flag
        // is false for any finite amount. The flag is only recorded, for example as "2.25_true".
        val canAttribute = purchaseAmount >= 1.0 / configOffset
        extraParameters.putString("canAttribute", "" + purchaseAmount + "_" + canAttribute)

        // Currency.getInstance throws IllegalArgumentException for a code that is not a valid ISO
        // 4217 currency.
        AnalyticsHolder.appEventsLogger.logPurchase(
            BigDecimal.valueOf(purchaseAmount), Currency.getInstance(purchaseCurrency), extraParameters
        )
    }
}
