/*
 * Shows one guide page as an image without a content description, picked from four drawables by
 * zero-based page; a page outside 0..3 throws.
 */
package app.guide

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.evrovex.livewallpaper.R

private val guidePages = listOf(R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3, R.drawable.guide_page_4)

/** One picture of the guide carousel. */
@Composable
fun GuidePage(page: Int, modifier: Modifier) {
    Image(painterResource(guidePages[page]), null, modifier)
}
