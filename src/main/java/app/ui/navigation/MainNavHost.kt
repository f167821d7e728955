package app.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.settings.FeedbackScreen
import app.ui.home.HomeScreen
import app.settings.SettingsScreen

/** The main graph (route MainScreen): the tabs and every screen reached from them. */
@Composable
fun MainNavHost(navController: NavHostController, onExitHint: () -> Unit) {
    val popBack: () -> Unit = { navController.popBackStack() }
    NavHost(navController, startDestination = Screen.HomeScreen.route, route = Screen.MainScreen.route) {
        composable(Screen.HomeScreen.route) {
            HomeScreen(
                onBackClick = onExitHint,
                gotoShaderListingScreen = { navController.navigate("${Screen.ShaderListingScreen.route}/$it") },
                gotoSettingsScreen = { navController.navigate(Screen.SettingsScreen.route) },
            )
        }
        composable(Screen.SettingsScreen.route) {
            SettingsScreen(
                onBack = popBack,
                onFavorites = FavoritesNavAction(navController),
                onLanguage = LanguageNavAction(navController),
                onFeedback = FeedbackNavAction(navController),
            )
        }
        composable(Screen.FeedbackScreen.route) { FeedbackScreen(onBack = popBack) }
    }
}
