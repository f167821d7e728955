/*
 * Builds the main shell: a Scaffold whose bottom bar appears only on routes that match a bottom
 * item label, over the nav host and an optional banner ad. On first composition it may preload an
 * exit native ad in the background when two remote config flags allow it. The back press and the
 * nav host's exit hint both set one shared saveable flag, which opens the exit dialog. The banner
 * appears only after the cooling check returns false and remote config enables it.
 */
package app.ui.navigation

import ad.cooling.AdCoolingByLoadUtil
import analytics.AnalyticsHolder
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.ads.BannerAd
import app.ads.NativeAdCache
import app.ads.showAppExitDialog as ExitDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun BottomBar(navController: NavController) {
    // When there is no entry or its route is null this becomes an empty string, so the contains
    // check below fails and the bar stays hidden.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route ?: ""

    // Item labels serve as routes here, so an item shows the bar and is selected only when its
    // label equals the current destination route.
    val bottomBarItemRoutes = rememberSaveable {
        BottomNavItem.items.map { it.label }
    }

    val colorScheme = MaterialTheme.colorScheme

    // We display bottom nav bar conditionally
    val shouldDisplayBottomNavBar = bottomBarItemRoutes.contains(currentRoute)

    if (shouldDisplayBottomNavBar) {
        NavigationBar(containerColor = colorScheme.surfaceVariant) {
            BottomNavItem.items.forEach { navItem ->
                val isSelected = currentRoute == navItem.label
                val onClick = BottomNavClick(navItem = navItem, currentRoute = currentRoute, navController = navController)

                NavigationBarItem(
                    alwaysShowLabel = true,
                    selected = isSelected,
                    icon = { BottomNavIcon(navItem) },
                    label = { BottomNavLabel(navItem = navItem) },
                    onClick = onClick
                )
            }
        }
    }

    // This runs on every recomposition, so the system bar colours follow the bar's visibility and
    // the system theme.
    val uiController = rememberSystemUiController()
    val darkIcons = !isSystemInDarkTheme()
    uiController.setStatusBarColor(
        color = Color.Transparent,
        darkIcons = darkIcons,  // Dark icons when the system theme is light
    )
    // The navigation bar matches the bottom bar's surfaceVariant when the bar is shown, and the
    // screen background otherwise.
    uiController.setNavigationBarColor(
        color = if (shouldDisplayBottomNavBar) colorScheme.surfaceVariant else colorScheme.background,
        darkIcons = darkIcons   // Dark icons when the system theme is light
    )
}

@Composable
fun MainScreen(navController: NavHostController) {
    val scope = rememberCoroutineScope()
    val context: Context = LocalContext.current

    // The Unit key makes this run once per entry into composition. The IO work is a child of the
    // remembered scope, so it is cancelled when MainScreen leaves composition.
    LaunchedEffect(Unit) {
        scope.launch(Dispatchers.IO) {
            val showNativeAd = FirebaseRemoteConfig.getInstance().getBoolean("show_native_ad")
            val enabledPreLoading = FirebaseRemoteConfig.getInstance().getBoolean("preload_native_ad")
            // The ad is preloaded only when both flags are true. If either flag is false, nothing
            // is cached up front.
            if (showNativeAd && enabledPreLoading) {
                NativeAdCache.load(
                    context = context,
                    mapKey = "ADMOB_NATIVE_APP_EXIT",
                    adUnitId = "YOUR_NATIVE_AD_UNIT_ID",
                    onLoaded = {}
                )
            }
        }
    }

    // The flag is saveable, so an open exit dialog survives configuration changes.
    val showExitDialog = rememberSaveable { mutableStateOf(false) }
    ExitDialog(showExitDialog)

    // The lambda is keyed on the state holder, so BackHandler gets the same instance across
    // recompositions.
    val onBackPressAction = remember(showExitDialog) {
        {
            AnalyticsHolder.get().logEvent(null, "q_app_exit_dialog_trigger_by_back")
            showExitDialog.value = true
        }
    }

    // A back press that no later-registered enabled handler consumes is logged as back-triggered
    // and opens the exit dialog.
    BackHandler(onBack = onBackPressAction)

    Scaffold(
        bottomBar = { BottomBar(navController = navController) },
        contentWindowInsets = WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)
    ) { innerPaddingModifier ->
        Column(modifier = Modifier.padding(innerPaddingModifier)) {
            // A weight of 1f gives the nav host all the height left after the banner and its
            // spacers.
            Column(Modifier.weight(1f).background(Color.White)) {
                val onExitHint = remember(showExitDialog) { { AnalyticsHolder.get().logEvent(null, "q_app_exit_dialog_trigger_by_hint"); showExitDialog.value = true } }
                MainNavHost(navController = navController, onExitHint = onExitHint)
            }
            // The state starts as true, so the banner stays hidden until the cooling check for
            // this placement returns false.
            val isCooling by produceState(true) { value = AdCoolingByLoadUtil.examineCoolingByLoad("ADMOB_BANNER_MAIN_BOTTOM") }
            if (!isCooling) {
                // Remote config is read again on each recomposition of this block.
                val showBannerAd = FirebaseRemoteConfig.getInstance().getBoolean("show_banner_ad")
                if (showBannerAd) {
                    // A 16 dp spacer sits both above and below the banner.
                    val bannerPaddingValue = 16
                    Spacer(modifier = Modifier.height(bannerPaddingValue.dp))
                    // A blank or unset remote value falls back to the default unit id.
                    val placementId: String = FirebaseRemoteConfig.getInstance().getString("banner_placement_id")
                        .takeIf { it.isNotBlank() } ?: "YOUR_BANNER_AD_UNIT_ID"
                    BannerAd(placementName = "ADMOB_BANNER_MAIN_BOTTOM", placementId = placementId)
                    Spacer(modifier = Modifier.height(bannerPaddingValue.dp))
                }
            }
        }
    }
}
