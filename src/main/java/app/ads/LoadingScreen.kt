/*
 * Shows a full-screen loading view that blocks the back button while it is visible. A looping
 * animation from a raw resource sits at the center, with a bold label drawn over its lower part.
 * The caller chooses one of two theme colors for the backdrop.
 */
package app.ads

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evrovex.livewallpaper.R

/**
 * Three color stops: light gray at 0.9 alpha, a darker gray at 0.3 alpha, then the same light gray
 * again, so the list begins and ends on the same shade.
 */
val LoadingColors = listOf(
    Color.LightGray.copy(alpha = 0.9f),
    Color.DarkGray.copy(alpha = 0.3f),
    Color.LightGray.copy(alpha = 0.9f),
)

@Composable
fun LoadingScreen(isTransparent: Boolean = false) {
    // The delegated composition stays null until the raw resource has loaded, and LottieAnimation
    // draws nothing until then. So the label can appear a moment before the animation does.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))
    // Swallow back presses while loading
    BackHandler {}
    // isTransparent only changes which theme color fills the whole screen: onPrimary when true,
    // background otherwise. No alpha is applied here.
    Box(
        modifier = Modifier.fillMaxSize().background(
            color = if (isTransparent) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.background,
            shape = RectangleShape,
        ),
        contentAlignment = Alignment.Center,
    ) {
        // Both children are centered on the same point. The label's 80dp offset moves it without
        // changing layout, and it stays inside the animation's 105dp lower half-height, so the two
        // overlap.
        Box(contentAlignment = Alignment.Center) {
            // The animation loops for as long as this composable stays in composition. FillWidth
            // scales it to the 210dp width.
            LottieAnimation(
                composition = composition,
                modifier = Modifier.size(210.dp),
                iterations = LottieConstants.IterateForever,
                contentScale = ContentScale.FillWidth,
            )
            Text(
                text = stringResource(R.string.common_page_loading),
                modifier = Modifier.offset(y = 80.dp),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
        }
    }
}
