/*
 * Shows one random shader preview with a button to reroll it, a button to toggle it as a favorite,
 * a tap on the preview to open its detail screen, and a top-bar shortcut to favorites. The view
 * model exposes a single UI state holding the shader, its favorite flag and whether any favorites
 * exist, and the screen redraws from that state. Navigation and rerolls go through
 * showInterstitialThenRun, which hands four saveable flags and the lifecycle to a shared
 * interstitial trigger. While the trigger's ad notice flag is set, a full-page loader replaces the
 * whole screen.
 */
package shader.random

import adconfig.AdManager
import analytics.AnalyticsHolder
import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evrovex.livewallpaper.R
import app.ads.LoadingScreen as LoadingPage
import app.ads.WaitingDialog
import app.ads2.InterstitialTriggerFactory
import config.RemoteConfigProvider
import preview.ShaderPreview
import repository.allShaders

/**
 * 着色器随机屏幕
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShaderRandomScreen(
    gotoShaderDetailScreen: (Int) -> Unit,
    gotoFavoritesScreen: () -> Unit
) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions and recreations reuse the same view model and its state.
    val viewModel: ShaderRandomViewModel = viewModel()
    val state by viewModel.uiState.collectAsState()
    // These three values are read from the collected state on every recomposition, so the
    // callbacks below capture the shader and flags that were on screen when they were built.
    val shader = state.shader
    val isFavorite = state.isFavorite
    val hasFavorites = state.hasFavorites

    // The screen must be hosted where LocalContext is an Activity, because the ad calls need one
    // and this cast throws for any other context.
    val activity = LocalContext.current as Activity
    // 预加载插页广告
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once each time the screen enters composition, so the
        // interstitial is preloaded at most once per entry and only when the remote flag is on.
        if (RemoteConfigProvider.getInstance().getBoolean("show_interstitial_ad")) {
            AdManager.interstitial.load(activity)
        }
    }
    // The trigger receives the host lifecycle along with the flags below.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // These flags are kept in rememberSaveable so a pending progress, loading dialog or ad notice
    // survives recreation, such as rotation, while an ad is in flight.
    val showProgressBar = rememberSaveable { mutableStateOf(false) }
    // The dialog's dismiss request clears the flag, which removes the dialog on the next
    // recomposition.
    val showLoadingDialog = rememberSaveable { mutableStateOf(false) }
    if (showLoadingDialog.value) {
        WaitingDialog(R.string.common_loading, onDismissRequest = { showLoadingDialog.value = false })
    }
    // Nothing in this function sets adShowNotice or adShowing to true; the interstitial trigger is
    // the only code here that receives them.
    val adShowNotice = rememberSaveable { mutableStateOf(false) }
    val adShowing = rememberSaveable { mutableStateOf(false) }
    // While the ad notice is up, the whole Scaffold is replaced by a full-page loader, so
    // none of the buttons can be tapped.
    if (adShowNotice.value) {
        LoadingPage()
    } else {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(id = R.string.shader_random_title)) },
                    actions = {
                        if (hasFavorites) {
                            // The favorites shortcut only appears when state.hasFavorites is true.
                            // With the flag off, it navigates directly and skips the ad flow.
                            IconButton(onClick = {
                                if (RemoteConfigProvider.getInstance().getBoolean("show_interstitial_ad")) {
                                    // The favorites screen opens only through onAdDone, after the
                                    // trigger has finished its ad handling.
                                    showInterstitialThenRun(
                                        activity, showProgressBar, showLoadingDialog, adShowNotice,
                                        adShowing, lifecycle, gotoFavoritesScreen
                                    )
                                } else {
                                    gotoFavoritesScreen()
                                }
                            }) {
                                Icon(imageVector = Icons.Filled.Favorite, contentDescription = null)
                            }
                        }
                    }
                )
            },
            contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Top)
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(25.dp)
                    .fillMaxSize()
            ) {
                // With weight 1f, the preview box takes all the column height that the button row
                // leaves over, and centers the preview inside it.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // Keying on shaderId makes Compose discard and rebuild ShaderPreview when the
                    // shader changes, so no remembered preview state carries over from the
                    // previous shader.
                    key(shader.shaderId) {
                        ShaderPreview(
                            shader,
                            Modifier.clickable {
                                // Unlike the favorites shortcut, this path calls the trigger
                                // without checking show_interstitial_ad.
                                showInterstitialThenRun(
                                    activity, showProgressBar, showLoadingDialog, adShowNotice,
                                    adShowing, lifecycle
                                ) {
                                    // The shader captured here is the one shown when the modifier
                                    // was built, so the detail screen opens for the preview that
                                    // was tapped.
                                    gotoShaderDetailScreen(shader.shaderId)
                                }
                            }
                        )
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The new shader is written to shadersFlow before the ad flow starts, and
                    // onAdDone is null, so nothing else runs once the ad handling ends. random()
                    // throws if allShaders() returns an empty list.
                    Button(
                        onClick = {
                            AnalyticsHolder.getInstance().logEvent(null, "q_shader_random_screen_random")
                            viewModel.shadersFlow.value = allShaders().random()
                            showInterstitialThenRun(
                                activity, showProgressBar, showLoadingDialog, adShowNotice,
                                adShowing, lifecycle, null
                            )
                        },
                        modifier = Modifier
                            .weight(4f)
                            .height(48.dp),
                        shape = ButtonDefaults.shape,
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
                        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp, pressedElevation = 0.dp)
                    ) {
                        Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
                    }
                    // This spacer has weight 1 and each button has weight 4, so the row's width
                    // splits 4:1:4. For a 360dp row the buttons get 160dp each and the gap gets
                    // 40dp.
                    Spacer(modifier = Modifier.weight(1f))
                    // The button passes the current isFavorite, so each tap flips
                    // the favorite state of the shader shown now.
                    Button(
                        onClick = toggleFavoriteAction(viewModel, shader, isFavorite),
                        modifier = Modifier
                            .weight(4f)
                            .height(48.dp),
                        shape = ButtonDefaults.shape,
                        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp, pressedElevation = 0.dp)
                    ) {
                        // A filled heart marks the current shader as a favorite, and an outlined
                        // heart marks it as not a favorite.
                        Icon(
                            imageVector = if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                            contentDescription = null
                        )
                    }
                }
            }
        }
    }
}

/**
 * Every ad-gated action on this screen goes through this function. A null onAdDone means only the
 * ad handling runs; otherwise the trigger owns the callback and decides when it runs.
 */
fun showInterstitialThenRun(
    activity: Activity,
    showProgressBar: MutableState<Boolean>,
    showLoadingDialog: MutableState<Boolean>,
    adShowNotice: MutableState<Boolean>,
    adShowing: MutableState<Boolean>,
    lifecycle: Lifecycle,
    onAdDone: (() -> Unit)?
) {
    // createTrigger builds the action and invoke() runs it at once. The trailing false and
    // the shared state holders are forwarded unchanged, so every caller on this screen gets the
    // same loading and ad handling.
    InterstitialTriggerFactory.createTrigger(
        activity, showProgressBar, showLoadingDialog, adShowNotice, adShowing, lifecycle,
        AdManager.interstitial, onAdDone, false
    ).invoke()
}
