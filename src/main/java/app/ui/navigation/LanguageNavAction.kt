/*
 * A function object that logs a settings analytics event and then navigates the held controller to
 * the language route.
 */
package app.ui.navigation

import analytics.AnalyticsHolder
import androidx.navigation.NavHostController

class LanguageNavAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        AnalyticsHolder.get().logEvent(null, "q_settings_screen_language")
        navController.navigate(Screen.LanguageScreen.route)
    }
}
