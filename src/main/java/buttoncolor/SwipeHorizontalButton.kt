/*
 * Draws a 160dp bottom control bar for paging through shaders, with a dark gradient background,
 * optional left and right arrows, and a centre icon that opens the live wallpaper chooser. An
 * arrow appears only when a neighbouring page exists. Tapping it logs an analytics event and then
 * reports the neighbour's index through onSwiped, and the caller decides what that index does. The
 * centre icon calls openLiveWallpaperChooser directly.
 */
package buttoncolor

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.ImagesearchRoller
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import analytics.AnalyticsHolder

@Composable
fun SwipeHorizontalButton(
    currentIndex: Int,
    pageCount: Int,
    shaderId: Int,
    modifier: Modifier = Modifier,
    onSwiped: (Int) -> Unit,
    openLiveWallpaperChooser: () -> Unit
) {
    // Tied to this composable's place in the composition, so a pending onSwiped launch is
    // cancelled if the bar leaves it.
    val scope = rememberCoroutineScope()
    // The gradient runs from transparent at the top to 90% opaque black at the bottom, which fades
    // the bar into the content behind it.
    Box(
        modifier = modifier
            .height(160.dp)
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        Color.Black.copy(alpha = 0.9f)
                    )
                )
            )
            .fillMaxWidth()
            .padding(
                horizontal = 20.dp
            )
    ) {
        // Hidden on the first page, so this button never passes -1 to onSwiped.
        if (currentIndex != 0) {
            IconButton(
                onClick = {
                    AnalyticsHolder.firebaseAnalytics.logEvent("q_shader_detail_screen_backward", null)
                    scope.launch { onSwiped(currentIndex - 1) }
                },
                modifier = Modifier
                    .size(36.dp)
                    .align(Alignment.CenterStart)
            ) {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowLeft,
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }
        // clickable comes before padding, so the touch area includes the padding: a 28dp icon plus
        // 20dp on each side gives a 68dp square.
        Icon(
            imageVector = Icons.Outlined.ImagesearchRoller,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .clickable { openLiveWallpaperChooser() }
                .padding(20.dp)
                .size(28.dp),
            tint = Color.White
        )
        // Hidden on the last page: with pageCount 5, index 4 shows no right arrow, and with
        // pageCount 1 neither arrow appears.
        if (currentIndex != pageCount - 1) {
            IconButton(
                onClick = {
                    AnalyticsHolder.firebaseAnalytics.logEvent("q_shader_detail_screen_forward", null)
                    scope.launch {
                        onSwiped(currentIndex + 1)
                    }
                },
                modifier = Modifier
                    .size(36.dp)
                    .align(Alignment.CenterEnd)
            ) {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }
    }
}
