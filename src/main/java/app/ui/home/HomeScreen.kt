/*
 * Draws the home screen: a transparent status bar, a top bar with title and actions, and a lazy
 * list of categories. On first composition it may start an interstitial ad trigger if remote
 * config enables it. Four saveable boolean states (loading, loading dialog, ad notice, ad showing)
 * are shared between that trigger and the list content, so both drive the same waiting dialog and
 * full-screen ad placeholder. While the ad notice flag is set, the screen returns early and shows
 * only the loading ad.
 */
package app.ui.home

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.ads.LoadingAd
import app.ads.WaitingDialog
import adconfig.AdManager
import app.ads2.InterstitialTriggerFactory
import app.common.AppUtils
import config.RemoteConfigProvider
import com.evrovex.livewallpaper.R
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * It shows the homeScreen of the app.
 *
 * Here, we're showing the list of items of different types.
 *
 * @param onBackClick onBackClick method.
 * @param gotoShaderListingScreen gotoShaderListingScreen method.
 * @param gotoSettingsScreen gotoSettingsScreen method.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    onBackClick: () -> Unit = {},
    gotoShaderListingScreen: (Int) -> Unit,
    gotoSettingsScreen: () -> Unit
) {
    // The cast throws if this composable is hosted in a Context that is not an Activity.
    val activity = LocalContext.current as Activity

    val coroutineScope = rememberCoroutineScope()
    val isSystemInDark = isSystemInDarkTheme()
    val systemUiController = rememberSystemUiController()
    // Called on every composition of HomeScreen, not remembered.
    val categories = AppUtils.loadCategories()

    // Set status bar color.
    SideEffect {
        systemUiController.setStatusBarColor(
            color = Color.Transparent,
            darkIcons = !isSystemInDark
        )
    }

    val lifecycleOwner = LocalLifecycleOwner.current

    // Saveable, so these flags survive configuration changes and process recreation along with the
    // dialog they control.
    val isLoading = rememberSaveable { mutableStateOf(false) }
    val showLoadingDialog = rememberSaveable { mutableStateOf(false) }
    if (showLoadingDialog.value) {
        // Dismissing the dialog clears only the dialog flag; isLoading is left as it is.
        WaitingDialog(R.string.common_loading) {
            showLoadingDialog.value = false
        }
    }

    val adShowNotice = rememberSaveable { mutableStateOf(false) }
    val adShowing = rememberSaveable { mutableStateOf(false) }

    // Show InterstitialAd if the config is set to true.
    LaunchedEffect(Unit) {
        if (RemoteConfigProvider.instance().getBoolean("show_interstitial_ad")) {
            // The trigger receives the same state holders and lifecycle as the list below, so ad
            // progress from either place updates one shared set of flags.
            InterstitialTriggerFactory.createTrigger(
                activity, isLoading, showLoadingDialog, adShowNotice, adShowing,
                lifecycleOwner.lifecycle, AdManager.interstitial, null, false
            ).invoke()
        }
    }
    // Returning here replaces the whole Scaffold with the ad placeholder until adShowNotice goes
    // false.
    if (adShowNotice.value) {
        LoadingAd()
        return
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletons.homeTitleLambda,
                actions = { TopAppBarContent(onBackClick).invoke(this) }
            )
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.only(WindowInsetsSides.Top)
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            content = LazyColumnContent(
                pages = categories,
                scope = coroutineScope,
                onPageSelected = gotoShaderListingScreen,
                activity = activity,
                lifecycleOwner = lifecycleOwner,
                isLoading = isLoading,
                showLoadingDialog = showLoadingDialog,
                adShowNotice = adShowNotice,
                adShowing = adShowing
            )
        )
    }
}
