package app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import shader.random.ShaderRandomScreen

/**
 * Returns the composable body for a route; the splash screen's finish action and content both
 * share the one controller.
 */
fun MainRouteContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ShaderRandomScreen(
        onFinish = FinishSplashAction(navController = navController),
        content = SplashScreenContent(navController = navController)
    )
}
