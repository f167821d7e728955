/*
 * Hosts the main navigation UI drawn edge to edge, themed to follow the system dark mode. The
 * activity registers itself as the NavController's destination listener. Each time the
 * destination's route differs from the last one seen, it logs a Firebase screen_view event. It
 * uses the shared analytics instance, which must already be set by the Application.
 */
package com.evrovex.livewallpaper.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.compose.rememberNavController
import com.google.firebase.analytics.FirebaseAnalytics
import analytics.AnalyticsHolder.firebaseAnalytics as analytics
import navigation.AppNavHost
import ui.theme.ThemeProvider.themedContent as AppTheme

class MainActivity : ComponentActivity(), NavController.OnDestinationChangedListener {
    /**
     * Starts empty, so the first destination with a route always differs and is logged.
     */
    var currentRoute: String = ""

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        println(destination.toString())
        // Only the route string is compared, not the arguments. Moving to the same route with
        // other arguments logs nothing, and repeated callbacks for an unchanged route are ignored.
        if (currentRoute != destination.route) { // If the new screen is different than the last one
            currentRoute = destination.route.toString()
            var args = Bundle()
            args.putString(FirebaseAnalytics.Param.SCREEN_NAME, currentRoute)
            args.putString(FirebaseAnalytics.Param.SCREEN_CLASS, null)
            analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, args)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            val darkTheme = isSystemInDarkTheme()
            val navController = rememberNavController()
            // This runs inside the content block, so it can run again on recomposition. The
            // currentRoute check keeps an unchanged route from being logged twice.
            navController.addOnDestinationChangedListener(this@MainActivity) // Log screen changes to Firebase
            AppTheme(darkTheme) {
                AppNavHost(navController)
            }
        }
    }

}
