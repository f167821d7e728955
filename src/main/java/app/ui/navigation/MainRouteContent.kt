package app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import shader.random.ShaderRandomScreen

/**
 * Returns the composable body for the random route; its detail and favorites actions both
 * share the one controller.
 */
fun MainRouteContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ShaderRandomScreen(
        gotoShaderDetailScreen = { navController.navigate("${Screen.ShaderDetailScreen.route}/0/$it") },
        gotoFavoritesScreen = { navController.navigate(Screen.ShaderFavoritesScreen.route) }
    )
}
