/*
 * Builds the main navigation graph, starting at the home tab, and wires each screen's callbacks to
 * calls on the shared controller. The listing route appends the category id and the detail route
 * appends the category id and then the shader id as path segments; both are declared as integer
 * arguments and read back from the back stack entry. Every back or dismiss callback shares one
 * popBackStack lambda, while the home screen's back goes to the caller's exit hint instead.
 */
package app.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import buttoncolor.ShaderDetailScreen
import screen.ShaderScreens
import app.guide.LanguageScreenWithBack
import app.settings.FeedbackScreen
import app.shader.favorites.FavoritesScreen
import app.ui.home.HomeScreen
import app.settings.SettingsScreen

/** The main graph (route MainScreen): the tabs and every screen reached from them. */
@Composable
fun MainNavHost(navController: NavHostController, onExitHint: () -> Unit) {
    // A single back action shared by the screens below; it pops the top entry off this
    // controller's stack.
    val popBack: () -> Unit = { navController.popBackStack() }
    NavHost(navController, startDestination = Screen.HomeScreen.route, route = Screen.MainScreen.route) {
        composable(Screen.HomeScreen.route) {
            HomeScreen(
                onBackClick = onExitHint,
                gotoShaderListingScreen = { navController.navigate("${Screen.ShaderListingScreen.route}/$it") },
                gotoSettingsScreen = { navController.navigate(Screen.SettingsScreen.route) },
            )
        }
        composable(Screen.ShaderListingScreen.listingRoutePattern, listOf(navArgument("categoryId") { type = NavType.IntType })) {
            // The !! relies on the IntType argument declared on this route, so the bundle holds
            // the id parsed from the path.
            val categoryId = it.arguments!!.getInt("categoryId")
            ShaderScreens.ShaderListingScreen(categoryId, onDismiss = popBack) { shaderId ->
                navController.navigate("${Screen.ShaderDetailScreen.route}/$categoryId/$shaderId")
            }
        }
        composable(
            Screen.ShaderDetailScreen.detailRoutePattern,
            listOf(navArgument("categoryId") { type = NavType.IntType }, navArgument("shaderId") { type = NavType.IntType }),
        ) {
            ShaderDetailScreen(it.arguments!!.getInt("categoryId"), it.arguments!!.getInt("shaderId"), onBackPressed = popBack)
        }
        composable(Screen.RandomScreen.route, content = MainRouteContent(navController))
        composable(Screen.ShaderFavoritesScreen.route) {
            // Favourites always pass 0 as the category id, so shader 42 opens the route ending in
            // /0/42.
            FavoritesScreen(onBack = popBack) { navController.navigate("${Screen.ShaderDetailScreen.route}/0/${it.id}") }
        }
        composable(Screen.SettingsScreen.route) {
            SettingsScreen(
                onBack = popBack,
                onFavorites = FavoritesNavAction(navController),
                onLanguage = LanguageNavAction(navController),
                onFeedback = FeedbackNavAction(navController),
            )
        }
        composable(Screen.LanguageScreen.route) { LanguageScreenWithBack(onBack = popBack) }
        composable(Screen.FeedbackScreen.route) { FeedbackScreen(onBack = popBack) }
    }
}
