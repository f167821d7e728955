/*
 * A composable screen that previews shaders from one category, or a single shader, one page at a
 * time, and lets the user swipe, close or set a wallpaper. Closing, swiping and setting all go
 * through interstitial triggers built by InterstitialTriggerFactory, which receive the follow-up
 * action to run. Four saveable flags are shared with those triggers and decide whether the waiting
 * dialog, the full-screen loader or the preview is drawn. setCount links each wallpaper set to a
 * fresh interstitial load.
 */
package buttoncolor

import android.app.Activity

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle

import com.evrovex.livewallpaper.R

import adconfig.AdManager
import app.ads.LoadingAd
import app.ads.WaitingDialog
import app.ads2.InterstitialTriggerFactory
import config.RemoteConfigProvider.instance as remoteConfig
import model.ShaderItem
import prefs.ShaderPreferences
import preview.ShaderPreview
import repository.allShaders
import repository.findCategory
import repository.shadersOf

@Composable
fun ShaderDetailScreen(
    categoryId: Int = 0,
    shaderId: Int,
    onBackPressed: () -> Unit
) {
    val shaders: List<ShaderItem>
    if (categoryId == 0) {
        // Category 0: the list holds at most the one shader matching shaderId, so the swiper shows a
        // single page.
        shaders = allShaders().filter { it.id == shaderId }
    } else {
        // An unknown categoryId ends composition here, so the screen stays empty.
        val category = findCategory(categoryId) ?: return
        shaders = shadersOf(category.items)
    }
    // With an empty list, every shaders[index] lookup below would throw, so nothing is drawn.
    if (shaders.isEmpty()) return

    // 初始页码为 shaderId 在列表中的位置
    val pagerState = rememberSaveable {
        // A shaderId absent from the list opens the first page.
        mutableIntStateOf(shaders.indexOfFirst { it.id == shaderId }.coerceAtLeast(0))
    }

    // The cast assumes an Activity hosts this composition; any other context throws a
    // ClassCastException.
    val activity = LocalContext.current as Activity
    val scope = rememberCoroutineScope()

    val helper = remember { ShaderPreferences(activity) }

    // 设置壁纸的次数，变化时重新加载插屏广告
    val setCount = remember { mutableStateOf(0) }

    // Keyed on setCount, so this runs once on entry with 0 and again each time ShaderDetailAction
    // raises the count, for example from 0 to 1 after the first set.
    LaunchedEffect(setCount.value) {
        if (remoteConfig().getBoolean("show_interstitial_ad")) {
            // 加载插屏广告（如果配置开启）
            AdManager.interstitial.load(activity)
        }
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // rememberSaveable keeps these across configuration changes, and the triggers receive these
    // same state objects, so any change they make recomposes this screen.
    val showProgressBar = rememberSaveable { mutableStateOf(false) }
    val showLoadingDialog = rememberSaveable { mutableStateOf(false) }
    val adShowNotice = rememberSaveable { mutableStateOf(false) }
    val adShowing = rememberSaveable { mutableStateOf(false) }

    // The dialog's dismiss callback clears its own flag.
    if (showLoadingDialog.value) {
        WaitingDialog(R.string.common_ad_loading) { showLoadingDialog.value = false }
    }

    // While the ad notice is up or an ad shows, only the loader is drawn and the back handler is
    // not registered.
    if (adShowNotice.value) {
        // 显示全屏加载中状态
        LoadingAd()
    } else if (adShowing.value) {
        LoadingAd()
    } else {
        // Back is sent through the ad trigger with onBackPressed as the follow-up, rather than
        // leaving at once.
        BackHandler {
            requestWallpaperAd(
                activity, lifecycle, showProgressBar, showLoadingDialog, adShowNotice, adShowing,
                onBackPressed
            )
        }

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Index 0 is always valid because the list is non-empty; other values come from the
            // swipe callback below.
            val shader = shaders[pagerState.intValue]

            ShaderPreview(shader, Modifier.fillMaxHeight().fillMaxWidth())

            // 顶部渐变遮罩和关闭按钮
            Box(
                modifier = Modifier.height(120.dp).fillMaxWidth()
                    .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.9f), Color.Transparent)))
            ) {
                Icon(
                    Icons.Outlined.Close,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopEnd)
                        .clickable {
                            // The close icon takes the same path as the back gesture.
                            requestWallpaperAd(
                                activity, lifecycle, showProgressBar, showLoadingDialog, adShowNotice, adShowing,
                                onBackPressed
                            )
                        }
                        .padding(20.dp)
                        .size(28.dp),
                    tint = Color.White
                )
            }

            SwipeHorizontalButton(
                pagerState.intValue,
                shaders.size,
                shaders[pagerState.intValue].id,
                Modifier.align(Alignment.BottomCenter),
                { index: Int ->
                    pagerState.intValue = index
                    // The page is updated first, then an ad is requested with no follow-up, so
                    // onBackPressed keeps its null default.
                    requestWallpaperAd(
                        activity, lifecycle, showProgressBar, showLoadingDialog, adShowNotice, adShowing
                    )
                },
                {
                    // The follow-up is a ShaderDetailAction built from the current state; when
                    // invoked, it saves the shader, sets the wallpaper and raises setCount.
                    InterstitialTriggerFactory.createTrigger(
                        activity, showProgressBar, showLoadingDialog, adShowNotice, adShowing, lifecycle, AdManager.interstitial,
                        ShaderDetailAction(scope, helper, shaders, activity, pagerState, setCount), false
                    ).invoke()
                }
            )
        }
    }
}

/**
 * This shared helper serves back, close and swipe. It builds a trigger around
 * AdManager.interstitial with the screen's four flags and an optional follow-up, then invokes it
 * right away.
 */
fun requestWallpaperAd(
    activity: Activity,
    lifecycle: Lifecycle,
    showProgressBar: MutableState<Boolean>,
    showLoadingDialog: MutableState<Boolean>,
    adShowNotice: MutableState<Boolean>,
    adShowing: MutableState<Boolean>,
    onBackPressed: (() -> Unit)? = null
) {
    InterstitialTriggerFactory.createTrigger(
        activity, showProgressBar, showLoadingDialog, adShowNotice, adShowing, lifecycle, AdManager.interstitial, onBackPressed, false
    ).invoke()
}
