/*
 * Hosts a native ad inside a rounded card. createNativeAdView builds the view and bindNativeAdView
 * refreshes it. Both receive a saveable Int state, which starts at 0 and survives recreation, and
 * the view builder also gets the card's coroutine scope. A DisposableEffect keyed on placementName
 * plus placementId returns a NativeAdCleanup, which clears that key's cached ad and loading flag
 * when the card leaves composition or the key changes.
 */
package app.ads

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * 原生广告卡片
 */
@Composable
fun NativeAdCard(
    modifier: Modifier,
    titleTextSize: Int,
    placementName: String,
    placementId: String,
    isDarkMode: Boolean = false
) {
    // 用于强制重新创建原生广告视图
    val nativeAdKey = rememberSaveable(init = NativeAdStateInitializer)

    val coroutineScope = rememberCoroutineScope()
    // Uses the same concatenation as the NativeAdCleanup cache key. For example, "home" + "123"
    // gives "home123".
    val keyForDisposable = placementName + placementId
    // 离开组合时释放缓存的原生广告
    // Keyed on the combined id, so switching placement disposes the old entries first.
    DisposableEffect(keyForDisposable) {
        NativeAdCleanup(placementName, placementId)
    }

    // 显示原生广告内容
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(10)
    ) {
        AndroidView(
            factory = { context ->
                createNativeAdView(context, placementName, titleTextSize, coroutineScope, placementId, nativeAdKey)
            },
            modifier = Modifier.fillMaxWidth(),
            update = { view ->
                bindNativeAdView(view, keyForDisposable, placementName, nativeAdKey)
            }
        )
    }
}
