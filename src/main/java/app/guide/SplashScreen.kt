/*
 * Draws a splash screen with the app icon, name and a progress bar, and optionally hands control
 * back to the caller. When onAdClosed is given, a one-time effect reads the show_open_ad remote
 * flag. If the flag is set, it loads the app-open ad and runs a CountdownTimer whose listener
 * updates the showAd and progress states and finally calls onAdClosed. If not, it calls onAdClosed
 * after one second. The two saved states pick which progress bar the layout draws, and back
 * presses are swallowed by SplashNoOpAction.
 */
package app.guide

import android.annotation.SuppressLint
import android.app.Activity

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.accompanist.systemuicontroller.rememberSystemUiController

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.awaitCancellation

import ui.theme.FontTokens

import adconfig.AdManager
import ads.cache.AdState
import ads.cache.CountdownListener
import ads.cache.CountdownTimer
import ads.cache.StopReason
import config.RemoteConfigProvider

import java.util.concurrent.TimeUnit

import com.evrovex.livewallpaper.R

@SuppressLint("UnrememberedMutableState")
@Composable
fun SplashScreen(onAdClosed: (() -> Unit)? = null) {
    // Saved with rememberSaveable, so progress and bar mode survive configuration changes such as
    // rotation.
    val progress = rememberSaveable { mutableFloatStateOf(0f) }
    val showAd = rememberSaveable { mutableStateOf(false) }

    // The cast throws if the composable is hosted outside an Activity; AdManager.appOpen and
    // CountdownTimer both need the Activity.
    val context = LocalContext.current as Activity
    // Handed to CountdownTimer so the countdown can follow the host's lifecycle.
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // 沉浸式
    val isDark = isSystemInDarkTheme()
    val systemUiController = rememberSystemUiController()
    // Keyed on the controller and theme, so the lambda is rebuilt only when the dark mode flips;
    // SideEffect then reapplies it after every successful composition.
    val statusBar = remember(systemUiController, isDark) {
        {
            // Dark status-bar icons are requested only in light theme, keeping them readable over
            // the transparent bar.
            systemUiController.setStatusBarColor(Color.Transparent, !isDark)
        }
    }
    SideEffect(statusBar)

    // Without a callback no effect starts, and the screen stays static with the indeterminate bar.
    if (onAdClosed != null) {
        // 策略
        LaunchedEffect(Unit) {
            // The remote flag chooses between the ad countdown and the plain one-second delay.
            if (RemoteConfigProvider.getInstance().getBoolean("show_open_ad")) {
                // 显示广告
                AdManager.appOpen.apply {
                    // load is called before the countdown starts, so the ad request is already
                    // under way when CountdownTimer begins.
                    load(context)
                    // Loads the ad, then shows the determinate bar at once while
                    // the ad loads.
                    showAd.value = true
                    // 设置监听回调
                    val callback = object : CountdownListener {
                        override fun onStarted() {
                            // onStarted switches back to the indeterminate bar until progress or a
                            // result arrives.
                            showAd.value = false
                        }

                        override fun onStopped(status: StopReason) {
                            // Any stop reason other than this one drops back to the indeterminate
                            // bar before the hand-over.
                            if (status != AdState.SHOWED_AND_DISMISSED) {
                                showAd.value = false
                            }
                            // Every onStopped result, success or failure, hands control to the
                            // caller, so the splash never waits past this callback.
                            onAdClosed()
                        }

                        override fun onTick(current: Int, total: Int) {
                            // Multiplying by 1.0f forces float division; current 3 of total 10
                            // gives 0.3, where integer division would give 0.
                            progress.floatValue = current * 1.0f / total
                        }
                    }
                    // 调用接口
                    CountdownTimer(context, lifecycle, this, callback).startCountdown()
                }
            } else {
                // 不显示广告, 延迟1秒进入下一页面
                val delayed = Observable.just(true)
                    .delay(1000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Runs on the main thread because of observeOn, so the state write and
                        // callback happen there.
                        showAd.value = false
                        onAdClosed()
                    }
                // Leaving the splash within the second cancels this effect, and the hand-over with it.
                try { awaitCancellation() } finally { delayed.dispose() }
            }
        }
    }

    // 禁用返回按钮
    BackHandler(onBack = SplashNoOpAction)

    // 页面布局
    Column(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.background)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // 顶部
        Spacer(modifier = Modifier.weight(2f))

        // 图标
        Image(
            painter = painterResource(id = R.mipmap.ic_launcher),
            contentDescription = stringResource(id = R.string.app_name_short),
            modifier = Modifier
                .height(88.dp)
        )

        // Fixed gap between icon and name; the weighted spacers share only the height left over.
        Spacer(modifier = Modifier.height(20f.dp))

        // app名称
        Text(
            text = stringResource(id = R.string.app_name_short).uppercase(),
            color = MaterialTheme.colorScheme.primary,
            style = FontTokens.headlineTextStyle
        )

        // The three weighted spacers split the free height 2 : 2.5 : 1.5, so with 600 dp free they
        // get 200, 250 and 150 dp.
        Spacer(modifier = Modifier.weight(2.5f))

        // True shows the hint text and a determinate bar fed by progress; false shows an
        // indeterminate bar with no hint.
        if (showAd.value) {
            // 进度提示
            Text(
                text = stringResource(id = R.string.splash_hint),
                color = MaterialTheme.colorScheme.primary,
                style = FontTokens.subtitleTextStyle
            )

            Spacer(modifier = Modifier.height(20f.dp))

            // 进度
            LinearProgressIndicator(
                progress = progress.floatValue,
                modifier = Modifier
                    .width(320.dp)
            )
        } else {
            // 进度
            LinearProgressIndicator()
        }

        Spacer(modifier = Modifier.weight(1.5f))
    }
}
