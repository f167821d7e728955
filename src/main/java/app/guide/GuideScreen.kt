/*
 * Shows the first-run guide: a four-image carousel that loops without end and scrolls itself, a
 * page indicator and a get-started button. On first composition it starts the session held by
 * AppGlobals and binds it to the hosting Activity. The button logs an event and, while the screen
 * is resumed, sets one of two saveable flags. It then calls onEnterApp on the main thread. Once
 * either flag is set, the whole guide is swapped for LoadingAd(true).
 */
package app.guide

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import analytics.AnalyticsHolder
import app.AppGlobals
import app.ads.LoadingAd
import com.evrovex.livewallpaper.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
@Composable
fun GuideScreen(
    onShowWelcomeActivity: () -> Unit = {},
    onEnterApp: () -> Unit = {}
) {
    val coroutineScope = rememberCoroutineScope()

    // The cast throws if the composition is not hosted by an Activity; the Activity is needed both
    // for binding the session and for the isFinishing check on tap.
    val context = LocalContext.current as Activity

    // Keyed on Unit, so the session is started and bound once when the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        val sessionManager = AppGlobals.sessionManager
        sessionManager.session.start()
        sessionManager.bind(context)
    }

    // Captured here so the click handler can later check whether the screen is still in the
    // foreground.
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // 立即体验按钮的加载状态
    val isLoadingState = rememberSaveable { mutableStateOf(false) }
    // 全屏页是否已展示过
    val adViewReportedState = rememberSaveable { mutableStateOf(false) }
    // 展示第一个全屏页
    val firstGuideAdViewReportedState = rememberSaveable { mutableStateOf(false) }
    // 展示第二个全屏页
    val secondGuideAdViewReportedState = rememberSaveable { mutableStateOf(false) }

    // The flags are saveable, so a guide that has already switched to LoadingAd comes back showing
    // it after recreation rather than the carousel.
    if (firstGuideAdViewReportedState.value) {
        LoadingAd(true)
    } else if (secondGuideAdViewReportedState.value) {
        LoadingAd(true)
    } else {
        // 返回键：跳转欢迎页
        BackHandler {
            // This handler sits only in the guide branch, so back presses stop being intercepted
            // once either flag switches the screen to LoadingAd.
            AnalyticsHolder.getInstance().logEvent(null, "q_guide_screen_goto_welcome")
            onShowWelcomeActivity.invoke()
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 无限轮播：从中间页开始
            val startIndex = Int.MAX_VALUE / 2
            // Number of real guide pages; the pager itself has Int.MAX_VALUE pages and every index
            // is folded onto 0..3 by pageMapper.
            val pageCount = 4
            val pagerState = rememberPagerState(initialPage = startIndex)

            // 将无限页码映射为实际页码
            fun pageMapper(index: Int): Int {
                // Offsets from the middle start index, then floorMod keeps the result
                // non-negative: index startIndex + 5 gives 1, and index startIndex - 1 gives -1,
                // folded to 3. The pageCount check avoids a division by zero.
                var page = index - startIndex
                if (pageCount != 0) {
                    page = Math.floorMod(page, pageCount)
                }
                return page
            }

            HorizontalPager(
                count = Int.MAX_VALUE,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                state = pagerState,
                itemSpacing = 4.dp
            ) { page ->
                // 图片
                GuidePage(pageMapper(page), Modifier.fillMaxWidth().aspectRatio(1f))
            }

            // pageIndexMapping folds the huge pager index the same way, so the indicator draws
            // four dots and highlights the real page.
            HorizontalPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(16.dp),
                pageCount = pageCount,
                pageIndexMapping = ::pageMapper,
                activeColor = MaterialTheme.colorScheme.primary
            )

            // 定时器
            val autoScrollState = remember { mutableStateOf(true) }
            // 用户是否按住或拖动
            var isPressed by remember { mutableStateOf(false) }
            // 检测用户是否点击
            LaunchedEffect(Unit) {
                // A press or drag sets isPressed, and any release, stop or cancel clears it; each
                // change recomposes the auto-scroll branch below.
                pagerState.interactionSource.interactions.collect {
                    when (it) {
                        is PressInteraction.Press -> {
                            isPressed = true
                        }

                        is PressInteraction.Release -> {
                            isPressed = false
                        }

                        is PressInteraction.Cancel -> {
                            isPressed = false
                        }

                        is DragInteraction.Start -> {
                            isPressed = true
                        }

                        is DragInteraction.Stop -> {
                            isPressed = false
                        }

                        is DragInteraction.Cancel -> {
                            isPressed = false
                        }
                    }
                }
            }

            // When isPressed turns true this branch leaves composition, which cancels the running
            // loop. When it turns false, a new loop starts after a fresh one-second wait.
            if (!isPressed && autoScrollState.value) {
                // 用户没有按住时自动翻页，实现轮播效果
                LaunchedEffect(isPressed) {
                    try {
                        delay(1000L)
                        while (true) {
                            val currentPage = pagerState.currentPage
                            val mappedPage = pageMapper(currentPage)
                            val nextPage = currentPage + 1
                            // Rechecked on every tick because the state can change during a delay,
                            // before the effect is cancelled.
                            if (!isPressed) {
                                // 下一页越界时跳回起始轮次中的对应页
                                val targetPage = nextPage.takeIf { it < pagerState.pageCount }
                                    ?: (mappedPage + startIndex + 1)
                                // nextPage reaches the pager count only from the last index,
                                // Int.MAX_VALUE - 1. That index maps to page 3, so the target
                                // becomes startIndex + 4 = 1073741827, which is below the current
                                // page and is jumped to without animation. Every other step
                                // animates forward by one page.
                                if (targetPage > currentPage) {
                                    pagerState.animateScrollToPage(targetPage, 0f)
                                } else {
                                    pagerState.scrollToPage(targetPage, 0f)
                                }
                            }
                            delay(1000L)
                        }
                    } catch (e: CancellationException) {
                        // 轮播被取消时直接结束
                    }
                }
            }

            // 立即体验
            Button(
                onClick = {
                    AnalyticsHolder.getInstance().logEvent(null, "q_guide_screen_get_started")
                    coroutineScope.launch(Dispatchers.IO) {
                        // Disables the button and shows the spinner in its label while the flags
                        // are decided.
                        isLoadingState.value = true
                        // 页面仍在前台时展示全屏页：首次展示第一个，之后展示第二个
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && !context.isFinishing) {
                            // Reached only while the screen is resumed and the Activity is not
                            // finishing; otherwise neither flag changes, but onEnterApp is still
                            // called. The first accepted tap sets adViewReportedState together
                            // with the first flag. A tap made after adViewReportedState is already
                            // set sets the second flag instead.
                            if (!adViewReportedState.value) {
                                adViewReportedState.value = true
                                firstGuideAdViewReportedState.value = true
                            } else {
                                secondGuideAdViewReportedState.value = true
                            }
                        }
                        isLoadingState.value = false
                        // The click work runs on the IO dispatcher, so the navigation callback is
                        // posted back to the main dispatcher.
                        coroutineScope.launch(Dispatchers.Main) {
                            // 进入应用
                            onEnterApp.invoke()
                        }
                    }
                },
                modifier = Modifier
                    .padding(vertical = 50.dp)
                    .size(320.dp, 56.dp),
                enabled = !isLoadingState.value,
                shape = ButtonDefaults.shape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary
                ),
                elevation = ButtonDefaults.buttonElevation(0.dp, 0.dp)
            ) {
                Text(
                    stringResource(R.string.guide_get_started),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                // While isLoadingState is true, the spinner follows the label, separated from it
                // by the standard icon spacing.
                if (isLoadingState.value) {
                    Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
                    Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
            }

            // Adds a fixed gap below the button on top of the button's own vertical padding.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
