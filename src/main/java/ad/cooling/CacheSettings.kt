package ad.cooling

import analytics.AnalyticsHolder
import android.os.Bundle
import app.common.AppUtils
import com.applovin.impl.at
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

    val purchaseSumKey = AppUtils.createKey("ds_key_fb_mobile_purchase_sum")
    val purchaseNumKey = AppUtils.createKey("ds_key_fb_mobile_purchase_num")

    fun logAdClicked(content: Int, placementName: String) {
        val bundle = Bundle()
        bundle.putString("param1", placementName)
        AnalyticsHolder.firebaseAnalytics.a(bundle, "d_ad_clicked")
        if (content <= 30) {
            AnalyticsHolder.firebaseAnalytics.a(bundle, "d_ad_clicked_$content")
        } else {
            bundle.putInt("param2", content)
            AnalyticsHolder.firebaseAnalytics.a(bundle, "d_ad_clicked_x")
        }
    }

    fun logAdDismissed(placementName: String) {
        AnalyticsHolder.firebaseAnalytics.a(
            com.google.android.gms.ads.internal.client.a_2.c("param1", placementName),
            "d_ad_dismissed"
        )
    }

    fun logAdLoad(placementName: String) {
        AnalyticsHolder.firebaseAnalytics.a(
            com.google.android.gms.ads.internal.client.a_2.c("param1", placementName),
            "d_ad_load"
        )
    }

    fun logAdLoadFailed(
        placementName: String, errorCode: Int,
        errorMessage: String, adUnitId: String
    ) {
        // For error code 0 only the distinctive part of the text is kept
        var adUnitIdVar = adUnitId
        if (errorCode == 0) if (adUnitId.contains("@")) adUnitIdVar =
            adUnitId.substringAfter("@")
        else if (adUnitId.contains("ssl=")) adUnitIdVar =
            adUnitId.substringAfter(": ssl=")
        else if (adUnitId.contains("/")) adUnitIdVar =
            adUnitId.substringAfter("/")
        else adUnitIdVar = adUnitId.substringBefore(":")

        val param2 = errorCode.toString() + "_" + placementName + "_" + adUnitIdVar
        val param3 = errorCode.toString() + "_" + adUnitIdVar
        val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
        val bundle = com.google.android.gms.ads.internal.client.a_2.c("param1", placementName)
        bundle.putString("param2", param2.substring(0, Math.min(param2.length, 100)))
        bundle.putString("param3", param3.substring(0, Math.min(param3.length, 100)))
        bundle.putString("param4", errorMessage.substring(0, Math.min(errorMessage.length, 100)))
        firebaseAnalytics.a(bundle, "d_ad_load_failed")
    }

    fun logAdLoadedButTimerExpired(secondsToCountdown: Int, placementName: String) {
        val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
        val bundle = Bundle()
        bundle.putString("param1", placementName)
        bundle.putInt("param2", secondsToCountdown)
        firebaseAnalytics.a(bundle, "d_ad_loaded_but_timer_expired")
    }

    fun logAdLoaded(placementName: String) {
        AnalyticsHolder.firebaseAnalytics.a(
            com.google.android.gms.ads.internal.client.a_2.c("param1", placementName),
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
        bundle.putString("param3", errorCode.toString() + "_" + secondsToCountdown)
        firebaseAnalytics.a(bundle, "d_ad_load_failed_and_timer_expired")
    }

    fun logAdShow(placementName: String) {
        AnalyticsHolder.firebaseAnalytics.a(
            com.google.android.gms.ads.internal.client.a_2.c("param1", placementName),
            "d_ad_show"
        )
    }

    fun logAdShowFailed(placementName: String) {
        AnalyticsHolder.firebaseAnalytics.a(
            com.google.android.gms.ads.internal.client.a_2.c("param1", placementName),
            "d_ad_show_failed"
        )
    }

    fun logAdShowed(placementName: String) {
        AnalyticsHolder.firebaseAnalytics.a(
            com.google.android.gms.ads.internal.client.a_2.c("param1", placementName),
            "d_ad_showed"
        )
    }

    fun logAdImpressionRevenue(
        valueMicros: Long, placementName: String,
        currency: String, precisionType: Int
    ) {
        val precisionTypeText = when (precisionType) {
            0 -> "UNKNOWN"
            1 -> "ESTIMATED"
            2 -> "PUBLISHER_PROVIDED"
            3 -> "PRECISE"
            else -> at.e("_", precisionType)
        }

        val value = valueMicros / 1E6
        val revenueParameters = Bundle()
        revenueParameters.putDouble("value", value)
        revenueParameters.putString("currency", currency)
        revenueParameters.putString("param1", precisionTypeText)
        AnalyticsHolder.firebaseAnalytics.a(revenueParameters, "d_ad_impression_revenue")

        // Same revenue again, bucketed by its size in micros
        val tierParameters = Bundle()
        tierParameters.putDouble("value", value)
        tierParameters.putString("currency", currency)
        tierParameters.putString("param1", precisionTypeText)
        if (valueMicros < 500) {
            AnalyticsHolder.firebaseAnalytics.a(tierParameters, "d_ad_impression_revenue_petty")
        } else if (valueMicros < 10000) {
            AnalyticsHolder.firebaseAnalytics.a(tierParameters, "d_ad_impression_revenue_gentle")
        } else {
            AnalyticsHolder.firebaseAnalytics.a(tierParameters, "d_ad_impression_revenue_bounty")
        }
        if (RemoteConfigProvider.instance().getLong("fb_mobile_purchase_threshold") != 0L) {
            GlobalScope.launch(context = Dispatchers.IO) {

            }
        } else {
            val fbOrderId = Date().time.toString() + "_" + Random().nextInt(1000)

            val extraParameters = Bundle()
            extraParameters.putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, fbOrderId)
            extraParameters.putLong("valueMicros", valueMicros)

            val configValue = RemoteConfigProvider.instance().getDouble("fb_mobile_purchase_value")
            val configRate = RemoteConfigProvider.instance().getDouble("fb_mobile_purchase_rate")
            val configCurrency = RemoteConfigProvider.instance().getString("fb_mobile_purchase_currency")
            val configOffset = RemoteConfigProvider.instance().getLong("fb_mobile_purchase_offset")

            extraParameters.putString(
                "remoteConfig",
                configValue.toString() + "_" + configRate + "_" + configCurrency + "_" + configOffset
            )

            // A non-zero configured value replaces the real revenue
            var purchaseAmount = configValue.takeUnless { it == 0.0 } ?: value
            var purchaseCurrency = currency

            if (configCurrency != "USD") {
                purchaseAmount *= configRate
                purchaseCurrency = configCurrency
            }

            val canAttribute = purchaseAmount >= 1.0 / configOffset
            extraParameters.putString("canAttribute", "" + purchaseAmount + "_" + canAttribute)

            AnalyticsHolder.appEventsLogger.logPurchase(
                BigDecimal.valueOf(purchaseAmount), Currency.getInstance(purchaseCurrency), extraParameters
            )
        }
    }
}
