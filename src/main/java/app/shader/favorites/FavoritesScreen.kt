/*
 * Shows the favorite shaders as a full-screen vertical pager, one preview per page, with a back
 * button and a heart action that unfavorites the page in view. The list comes from
 * ShaderFavoritesViewModel.uiState, collected as Compose state. Each new list resizes the pager
 * through the pageCount lambda and reruns an effect that moves the current page back inside the
 * list. An empty list shows EmptyState instead of the pager. Tapping a page, or the preview's
 * onClickToX callback, hands the shader to gotoShaderDetailScreen.
 */
package app.shader.favorites

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import preview.ShaderPreview
import model.ShaderItem

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FavoritesScreen(
    onBack: () -> Unit = {},
    gotoShaderDetailScreen: (ShaderItem) -> Unit
) {
    val darkTheme = isSystemInDarkTheme()
    val systemUiController = rememberSystemUiController()
    // SideEffect runs after every successful composition, so the bar colors follow theme changes;
    // dark icons are used only in the light theme so they contrast with the transparent bars.
    SideEffect {
        systemUiController.setSystemBarsColor(Color.Transparent, darkIcons = !darkTheme)
    }

    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the list
    // survives recomposition and configuration changes.
    val vm: ShaderFavoritesViewModel = viewModel()
    val state by vm.uiState.collectAsState()
    val favorites = state.shaderList

    // The pager reads the count lambda on demand and keeps currentPage across list changes, so a
    // shorter list can leave the current page past its end.
    val pagerState = rememberPagerState(pageCount = { favorites.count() })

    if (favorites.isNotEmpty()) {
        // Keyed on the list too, so it runs again whenever the favorites change.
        LaunchedEffect(pagerState, favorites) {
            // Keep the pager on an existing page when the list got shorter
            if (pagerState.currentPage > favorites.lastIndex) {
                // Example: five favorites with page 4 in view; after one is removed lastIndex is
                // 3, 4 > 3, so the pager jumps to page 3.
                pagerState.scrollToPage(favorites.lastIndex)
            }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Favorites") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    if (favorites.isNotEmpty()) {
                        // getOrNull covers the moment between a list update and the clamp effect,
                        // when currentPage can point past the end; the click then does nothing.
                        IconButton(onClick = {
                            favorites.getOrNull(pagerState.currentPage)?.let { vm.unfavorite(it) }
                        }) {
                            Icon(Icons.Filled.Favorite, contentDescription = null)
                        }
                    }
                }
            )
        },
        contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Top)
    ) { padding ->
        if (favorites.isEmpty()) {
            // Because of this branch the pager is never composed with zero pages.
            EmptyState()
        } else {
            VerticalPager(
                state = pagerState,
                snapPosition = SnapPosition.Center,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
            ) { index ->
                val shader = favorites[index]
                // Recomputed only when the page index or the list changes; the check compares
                // items with ==.
                val isFavorite = remember (index, favorites) {
                    favorites.any { it == shader }
                }

                // scrollPosition is fractional: page 2 dragged 30% toward page 3 gives 2.3, so the
                // preview can follow the drag between pages.
                ShaderPreview(
                    shader = shader,
                    audioAnalyzer = null,
                    enhancedRendering = true,
                    showFilenameOverlay = true,
                    currentIndex = index,
                    totalShaders = favorites.size,
                    isFavoriteApplied = isFavorite,
                    userPreset = null,
                    scrollPosition = pagerState.currentPage + pagerState.currentPageOffsetFraction,
                    globalTextActive = true,
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable { gotoShaderDetailScreen(shader) },
                    onClickToX = { item, _ ->
                        gotoShaderDetailScreen(item)
                    }
                )
            }
        }
    }
}
