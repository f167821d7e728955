/*
 * Shows a full-screen loading placeholder: a 60 dp Lottie animation centered on a background
 * chosen by isDarkMode. While it is composed, the back key goes to a handler that does nothing.
 */
package app.ads

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evrovex.livewallpaper.R

/**
 * 全屏加载广告占位图
 */
@Composable
fun LoadingAd(
    isDarkMode: Boolean = false
) {
    // The composition loads asynchronously, so the animation draws nothing until composition.value
    // is ready.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_full_ad))

    // 加载期间拦截返回键
    BackHandler(onBack = LoadingAdNoOpAction)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = if (isDarkMode) {
                    // Dark mode uses the theme's onPrimary color as the backdrop instead of its
                    // background color.
                    MaterialTheme.colorScheme.onPrimary
                } else {
                    MaterialTheme.colorScheme.background
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // 加载动画
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier.size(60.dp),
            iterations = LottieConstants.IterateForever,
            contentScale = ContentScale.FillWidth
        )
    }
}
