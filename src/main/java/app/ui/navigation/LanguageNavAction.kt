package app.ui.navigation

import analytics.AnalyticsHolder
import androidx.navigation.NavHostController

/**
 * Logs the language tap before navigating, so the event is recorded even if navigation fails.
 */
class LanguageNavAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        AnalyticsHolder.firebaseAnalytics.logEvent("q_settings_screen_language", null)
        navController.navigate(Screen.LanguageScreen.route)
    }
}
