package app.shader.listing

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import com.google.accompanist.pager.VerticalPagerIndicator
import model.ShaderItem

/**
 * Content for the listing screen's padded area: a box holding a vertical pager of shader
 * cards with a page indicator over it.
 */
class ShaderListingContent(
    val pagerState: PagerState,
    val shaders: List<ShaderItem>,
    val startIndex: Int,
    val onPageClick: (Int) -> Unit,
    val activity: Activity,
    val lifecycleOwner: LifecycleOwner,
    val showProgressBar: MutableState<Boolean>,
    val showLoadingDialog: MutableState<Boolean>,
    val adShowNotice: MutableState<Boolean>,
    val adShowing: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Box inside the padding that holds the vertical pager and its page indicator
        Box(Modifier.padding(paddingValues), contentAlignment = Alignment.TopStart) {
            // Keys pages by shader id so pages keep identity when the list changes.
            val itemProvider: (Int) -> Any = { shaders[it].id }

            VerticalPager(pagerState, key = itemProvider) { page ->
                ShaderPageContent(
                    shaders, startIndex, onPageClick, activity, lifecycleOwner,
                    showProgressBar, showLoadingDialog, adShowNotice, adShowing
                )(page)
            }

            // Indicator dot count follows the list size, so it stays in step with the pager's
            // pages.
            val pageCount = shaders.size
            val indicatorModifier = Modifier.padding(24.dp)

            val shape = RoundedCornerShape(6.dp)

            VerticalPagerIndicator(
                pagerState,
                pageCount,
                indicatorModifier,
                activeColor = MaterialTheme.colorScheme.secondary,
                inactiveColor = MaterialTheme.colorScheme.primary,
                indicatorHeight = 8.dp,
                indicatorWidth = 6.dp,
                indicatorShape = shape
            )
        }
    }
}
