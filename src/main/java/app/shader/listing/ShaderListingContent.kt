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
    val state1: MutableState<Boolean>,
    val state2: MutableState<Boolean>,
    val state3: MutableState<Boolean>,
    val state4: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Box inside the padding that holds the vertical pager and its page indicator
        val modifier = Modifier.padding(paddingValues)
        val alignment = Alignment.TopStart
        val pager = pagerState
        val shaderList = shaders
        val index = startIndex
        val clickCallback = onPageClick
        val activityRef = activity
        val ownerRef = lifecycleOwner
        val s1 = state1
        val s2 = state2
        val s3 = state3
        val s4 = state4

        Box(modifier, contentAlignment = alignment) {
            // Keys pages by shader id so pages keep identity when the list changes.
            val itemProvider: (Int) -> Any = { shaderList[it].id }

            VerticalPager(pager, key = itemProvider) { page ->
                ShaderPageContent(
                    shaderList, index, clickCallback, activityRef, ownerRef,
                    s1, s2, s3, s4
                )(page)
            }

            // Indicator dot count follows the list size, so it stays in step with the pager's
            // pages.
            val pageCount = shaderList.size
            val indicatorModifier = Modifier.padding(24.dp)

            val shape = RoundedCornerShape(6.dp)

            VerticalPagerIndicator(
                pager,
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
