/*
 * Shows one category's shaders in a pager under a top bar with the category name and a back
 * button. The shader list is looked up once per category id, and four saveable boolean flags hold
 * the listing's ad state: the listing content receives all four, while this screen shows a waiting
 * dialog for the second and replaces everything with a loading-ad view while the third or fourth
 * is set.
 */
package screen

import android.app.Activity
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import app.ads.LoadingAd
import app.ads.WaitingDialog
import app.shader.listing.ItemCountProvider
import app.shader.listing.ShaderListingContent
import com.evrovex.livewallpaper.R
import repository.findCategory
import repository.shadersOf

object ShaderScreens {
    /** A category's shaders in a vertical pager; a tap passes the interstitial, then opens the detail. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ShaderListingScreen(categoryId: Int, onDismiss: () -> Unit, onIndexClick: (Int) -> Unit) {
        // An unknown category id draws nothing at all, not even the back button.
        val category = findCategory(categoryId) ?: return
        // Keyed on the id, so another category rebuilds the list while recompositions reuse it.
        val shaders = remember(categoryId) { shadersOf(category.items) }
        val pagerState = rememberPagerState(pageCount = ItemCountProvider(shaders))
        // Remembered once, so it keeps the page shown at first composition even as the pager
        // scrolls.
        val startIndex = remember { pagerState.currentPage }
        // List(4) calls rememberSaveable in the same order on every composition, so each flag
        // keeps its slot across recompositions and saved state; changing the count or order would
        // mix them up.
        val states = List(4) { rememberSaveable { mutableStateOf(false) } }
        if (states[1].value) {
            // Dismissing the dialog clears the second flag.
            WaitingDialog(R.string.common_ad_loading) { states[1].value = false }
        }
        if (states[2].value || states[3].value) {
            LoadingAd()
            // Returning early skips the Scaffold, so no listing is drawn while either ad flag is
            // set.
            return
        }
        // ShaderListingContent returns the body, which is then called with the scaffold's inner
        // padding; casting the local context to Activity throws if the screen is not hosted in an
        // activity.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(category.title)) },
                    navigationIcon = {
                        IconButton(onClick = onDismiss) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                    }
                )
            }
        ) { padding ->
            ShaderListingContent(
                pagerState, shaders, startIndex, onIndexClick, LocalContext.current as Activity,
                LocalLifecycleOwner.current, states[0], states[1], states[2], states[3]
            )(padding)
        }
    }
}
