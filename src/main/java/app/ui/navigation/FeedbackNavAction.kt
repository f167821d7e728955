/*
 * A function object that logs a settings analytics event and then navigates the held controller to
 * the feedback route.
 */
package app.ui.navigation

import analytics.AnalyticsHolder
import androidx.navigation.NavHostController

class FeedbackNavAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        AnalyticsHolder.get().logEvent(null, "q_settings_screen_feedback")
        navController.navigate(Screen.FeedbackScreen.route)
    }
}
