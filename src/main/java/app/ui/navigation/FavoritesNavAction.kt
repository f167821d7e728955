/*
 * A function object that logs a settings analytics event and then navigates the held controller to
 * the favorites route.
 */
package app.ui.navigation

import analytics.AnalyticsHolder
import androidx.navigation.NavHostController

class FavoritesNavAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        AnalyticsHolder.get().logEvent(null, "q_settings_screen_favorites")
        navController.navigate(Screen.ShaderFavoritesScreen.route)
    }
}
