/*
 * Builds interstitial triggers through InterstitialTriggerFactory over a FakePlacement and checks
 * two show paths: counting mode shows the ad only when the per-placement count reaches the
 * remote-config trigger and then resets it, and block mode raises a loading flag until the ad is
 * found; both paths run the caller's action and leave all four UI flags cleared.
 */
package app.ads2

import ads.cache.CacheFallbackWorker
import ads.cache.FakePlacement
import ads.cache.setUpAds
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import com.evrovex.livewallpaper.Screen.waitFor
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InterstitialGateTest {
    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun showsOnTheScreenTriggerCountThenRunsTheActionAndClearsFlags() {
        setUpAds()
        // Trampoline schedulers make the trigger's Rx work run on the calling thread, so each
        // invoke finishes before the assertions.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        FirebaseRemoteConfig.getInstance().setForTest("interstitial_ad_screen_triggers", "2")
        FirebaseRemoteConfig.getInstance().setForTest("interstitial_ad_app_triggers", "2")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val placement = FakePlacement("ADMOB_GATE", true)
        val flags = List(4) { mutableStateOf(false) }
        var actions = 0
        var flagsAtAction = listOf<Boolean>()
        val trigger = InterstitialTriggerFactory.createTrigger(
            activity, flags[0], flags[1], flags[2], flags[3], activity.lifecycle,
            CacheFallbackWorker(placement, arrayListOf()), { actions++; flagsAtAction = flags.map { it.value } }, false
        )
        // First invoke: a count of 1 is below the trigger of 2, so the action runs with no ad
        // shown.
        trigger.invoke()
        assertEquals(listOf(1, 0), listOf(actions, placement.shown))
        assertEquals(1, InterstitialTriggerFactory.adShowCounts["ADMOB_GATE"])
        trigger.invoke()
        // Second invoke reaches 2, so the ad is shown and the action runs once more.
        assertEquals(listOf(2, 1), listOf(actions, placement.shown))
        // While the ad shows, only adShowing (the fifth argument) is set.
        assertEquals(listOf(false, false, false, true), flagsAtAction)
        // After the show the per-placement counts are emptied, restarting the cycle.
        assertEquals(emptyMap<String, Int>(), InterstitialTriggerFactory.adShowCounts)
        assertEquals(listOf(false, false, false), flags.drop(1).map { it.value })
    }

    @Test
    fun blockModeShowsTheLoadingDialogUntilTheCountdownFindsTheAd() {
        setUpAds()
        FirebaseRemoteConfig.getInstance().setForTest("show_interstitial_ad_by_block", "true")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val placement = FakePlacement("ADMOB_BLOCK", true)
        val flags = List(4) { mutableStateOf(false) }
        var actions = 0
        InterstitialTriggerFactory.createTrigger(
            activity, flags[0], flags[1], flags[2], flags[3], activity.lifecycle,
            CacheFallbackWorker(placement, arrayListOf()), { actions++ }, false
        ).invoke()
        // Without trampolines the block path is asynchronous, so right after invoke the loading
        // flag is up and the wait below drives the looper until every flag drops.
        assertEquals(true, flags[1].value)
        waitFor { flags.none { it.value } }
        assertEquals(listOf(1, 1), listOf(actions, placement.shown))
        assertEquals(List(4) { false }, flags.map { it.value })
    }
}
