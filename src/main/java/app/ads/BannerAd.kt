/*
 * Shows a banner ad in Compose. The ad size is chosen once from a remote config string, and one
 * AdView is built per composition with a listener that reports load, failure, click, close,
 * impression and paid events to AdTracker. While adLoadState is false, the AndroidView update
 * block sends a load request and a Lottie animation with a text label stays on screen. A
 * successful load sets adLoadState to true, which hides the placeholder and stops the update block
 * from sending more requests. A failure leaves it false, so the placeholder stays. The AdView is
 * destroyed when the AndroidView leaves composition.
 */
package app.ads

import adconfig.BannerAdSizeType
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evrovex.livewallpaper.R
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import config.RemoteConfigProvider
import tracking.AdTracker

/**
 * 横幅广告组件
 * 
 * @param placementName 广告位名称，用于区分不同的广告展示位置
 * @param placementId 广告单元ID
 */
@Composable
fun BannerAd(
    placementName: String,
    placementId: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
   
    // 每次组件重新创建时重置广告状态
    val adLoadState = remember { mutableStateOf(false) }
   
    // Unknown or empty config values fall back to AdSize.BANNER. The adaptive case uses the screen
    // width in dp. Because remember has no keys, this is read only once, so a later width change
    // does not resize the slot.
    val adSize = remember {
        when (RemoteConfigProvider.get().getString("banner_ad_size")) {
            BannerAdSizeType.BANNER.name -> AdSize.BANNER
            BannerAdSizeType.LARGE_BANNER.name -> AdSize.LARGE_BANNER
            BannerAdSizeType.MEDIUM_RECTANGLE.name -> AdSize.MEDIUM_RECTANGLE
            BannerAdSizeType.ANCHORED_ADAPTIVE_BANNER.name -> AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                context,
                configuration.screenWidthDp
            )

            else -> AdSize.BANNER
        }
    }
   
    val lottieComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_banner))
   
    // 广告视图
    val adView = remember {
        AdView(context).apply {
            // Builds a plain AdSize from the chosen size's width and height rather than passing
            // the chosen object itself.
            setAdSize(AdSize(adSize.width, adSize.height))
            adUnitId = placementId

            // 设置广告事件监听器
            adListener = object : AdListener() {
                // Zero means no load result has been seen yet, so the first success or failure
                // logs no interval and only stores the time.
                private var lastTime: Long = 0; // 初始化最后加载广告的时间为0

                // Counts clicks since the last successful load. onAdLoaded resets it to 0 and
                // onAdClicked increments before logging, so the first click after a load is logged
                // as 1.
                private val counter = AtomicInteger(0)

                // Logs the seconds between consecutive load results, whether they succeed or fail.
                // For example, results at 10,000 ms and then 42,500 ms log (42,500 - 10,000) /
                // 1000 = 32, because integer division drops the fraction.
                fun logInterval(placementName: String, isSuccess: Boolean) {

                    val nowTime: Long;

                    if (lastTime == 0L) {
                        nowTime = System.currentTimeMillis();
                    }else{
                        nowTime = System.currentTimeMillis();
                        // 计算加载广告的间隔时间
                        val loadInterval = ((nowTime - lastTime) / 1000).toInt();

                        AdTracker.logAdLoadInterval(placementName, loadInterval, isSuccess)
                    }

                    // 更新最后加载广告的时间
                    lastTime = nowTime;

                }

                // Setting adLoadState to true hides the placeholder and makes the update block
                // skip further loadAd calls.
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    AdTracker.logAdLoaded(placementName)
                    logInterval(placementName, true);
                    adLoadState.value = true
                    counter.set(0)
                }

                // adLoadState is not touched here, so it stays false and the placeholder remains
                // visible.
                override fun onAdFailedToLoad(e: LoadAdError) {
                    super.onAdFailedToLoad(e)
                    AdTracker.logAdLoadFailed(
                        placementName,
                        e.code,
                        e.domain,
                        e.message,

                        )
                    logInterval(placementName, false);
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    AdTracker.logAdClose(placementName)

                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    AdTracker.logAdClick(counter.incrementAndGet(), placementName)

                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    AdTracker.logAdImpression(placementName)
                }

            }
            // 设置付费事件监听器
            setOnPaidEventListener { adValue ->
                AdTracker.logAdPaid(placementName, adValue)

            }
        }
    }

    Box(modifier = modifier.fillMaxWidth()) {

        // 加载提示
        if (!adLoadState.value) {
            // The height matches the ad slot, so the layout keeps its size when the ad appears. A
            // speed of 0.33 plays the animation at about a third of normal speed.
            LottieAnimation(
                composition = lottieComposition.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(adSize.height.dp),
                speed = 0.33f,
                iterations = LottieConstants.IterateForever,
                contentScale = ContentScale.None
            )
            Text(
                text = stringResource(R.string.admob_advertising_space),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium
            )
        }

        // 广告内容 - 使用AndroidView原生实现
        AndroidView(
            factory = { adView },
            modifier = Modifier
                .fillMaxWidth()
                .height(adSize.height.dp),
            // Leaving composition destroys the AdView, releasing its listeners and context.
            onRelease = { view -> view.destroy() },
            update = { view ->
                // 当广告未加载时，加载广告并追踪
                if (!adLoadState.value) {
                    // 追踪广告请求
                    AdTracker.logAdRequest(placementName)
                    // The extras bundle is always attached to the request, and it is empty when
                    // collapsible banners are turned off in remote config.
                    val adRequest = AdRequest.Builder().apply {
                        val extras = Bundle()
                        val adsEnableCollapsibleBanner = RemoteConfigProvider.get().getBoolean("enable_collapsible_banner_ad")
                        if (adsEnableCollapsibleBanner) {
                            // Asks AdMob for a collapsible banner anchored at the bottom edge.
                            val collapsible = "bottom"

                            extras.putString("collapsible", collapsible)
                            val adsOnlyFirstEnableCollapsibleBanner =
                                RemoteConfigProvider.get()
                                    .getBoolean("only_first_collapsible_banner_ad")
                            // Request id is optional.
                            if (adsOnlyFirstEnableCollapsibleBanner) {
                                // A new random UUID is made for each request, so every request
                                // that passes this check carries a different id.
                                extras.putString(
                                    "collapsible_request_id",
                                    UUID.randomUUID().toString()
                                )
                            }
                        }
                        // Collapsible ad
                        addNetworkExtrasBundle(
                            AdMobAdapter::class.java, extras
                        )
                    }.build()
                    // Runs on each update pass while the ad has not loaded, and each pass is
                    // logged as a request just above.
                    view.loadAd(adRequest)
                }
            }
        )
    }
}
