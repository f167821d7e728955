/*
 * A sealed set of navigation destinations, each holding a base route string. The detail and
 * listing destinations add path-argument patterns. For example, category 0 and shader 5 navigate
 * as ShaderDetailScreen/0/5, which matches {categoryId}/{shaderId}.
 */
package app.ui.navigation

sealed class Screen(val route: String) {
    data object MainScreen : Screen(route = "MainScreen")
    data object RandomScreen : Screen(route = "RandomScreen")
    data object HomeScreen : Screen(route = "HomeScreen")
    data object ShaderDetailScreen : Screen(route = "ShaderDetailScreen") {
        val  detailRoutePattern = "$route/{categoryId}/{shaderId}"
    }
    data object ShaderListingScreen : Screen(route = "ShaderListingScreen") {
        val listingRoutePattern = "$route/{categoryId}"
    }
    data object ShaderFavoritesScreen : Screen(route = "ShaderFavoritesScreen")
    data object SettingsScreen : Screen(route = "SettingsScreen")
    data object LanguageScreen : Screen(route = "LanguageScreen")
    data object FeedbackScreen : Screen(route = "FeedbackScreen")
}
