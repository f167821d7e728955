/*
 * Defines the bottom bar's three tabs (home, random, settings), each pairing a route with a title
 * string and an outlined icon, plus the tab click handler and the per-tab icon and label
 * composables. A tab's label doubles as its navigation route, so BottomNavClick compares it with
 * the current route and navigates to it directly.
 */
package app.ui.navigation

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Shuffle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import com.evrovex.livewallpaper.R

/** A bottom bar tab; its label is the route it opens. */
class BottomNavItem(val label: String, @StringRes val title: Int, val icon: ImageVector) {
    companion object {
        val items = listOf(
            BottomNavItem(Screen.HomeScreen.route, R.string.home_title, Icons.Outlined.Home),
            BottomNavItem(Screen.RandomScreen.route, R.string.shader_random_title, Icons.Outlined.Shuffle),
            BottomNavItem(Screen.SettingsScreen.route, R.string.settings_title, Icons.Outlined.Settings),
        )
    }
}

/** Switches to the tab, keeping one copy of each tab above the start destination. */
fun BottomNavClick(navItem: BottomNavItem, currentRoute: String, navController: NavController): () -> Unit = {
    if (currentRoute != navItem.label) {
        // Tapping the tab that is already shown does nothing, because the route check above skips
        // navigation.
        navController.navigate(navItem.label) {
            // Pops back to the graph's start destination, saving the popped screens' state so that
            // restoreState can bring back a tab's own stack when it is reopened.
            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
            // Stops a second copy of the same destination being pushed when it is already on top.
            launchSingleTop = true
            restoreState = true
        }
    }
}

@Composable
fun BottomNavIcon(navItem: BottomNavItem) {
    Icon(navItem.icon, contentDescription = null)
}

@Composable
fun BottomNavLabel(navItem: BottomNavItem) {
    Text(stringResource(navItem.title))
}
