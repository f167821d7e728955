package navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.ui.navigation.MainScreen

/** The activity's navigation host: the main screen, whose graph holds every route. */
@Composable
fun AppNavHost(navController: NavHostController) {
    // All routes live in MainScreen's graph, so this only forwards the controller.
    MainScreen(navController)
}
