/*
 * Drives the interstitial and app-open controllers and the fallback registry under Robolectric,
 * checking expiry windows, the installer check and which placement gets shown; expiry is tested by
 * moving loadedTime back rather than waiting, and FakeCallback records how each show ended.
 */
package ads.cache

import android.app.Activity
import com.evrovex.livewallpaper.Screen.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ControllersTest {
    /** Loads [controller] and runs the main looper until [done] holds, by default until the ad is available. */
    private fun load(controller: AdPlacement, activity: Activity, done: () -> Boolean = controller::isAvailable) {
        controller.load(activity)
        waitFor(done)
    }

    @Test
    fun interstitialLoadsShowsOnceLogsRevenueAndExpiresAfterAnHour() {
        setUpAds()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val controller = InterstitialController("ADMOB_TEST", "unit")
        load(controller, activity)
        // 3,599,000 ms is one second short of an hour, so the ad must still count as available.
        controller.loadedTime -= 3_599_000
        assertTrue(controller.isAvailable())
        val callback = FakeCallback()
        controller.show(activity, callback)
        assertEquals(AdState.SHOWED_AND_DISMISSED, callback.finished)
        // A shown ad is spent and must not be available again until the next load.
        assertFalse(controller.isAvailable())
        assertTrue(loggedNames().containsAll(listOf("d_ad_load", "d_ad_loaded", "d_ad_show", "d_ad_showed", "d_ad_impression_revenue", "d_ad_dismissed")))
        load(controller, activity)
        // 3,600,001 ms is one millisecond past an hour, enough to expire a freshly loaded ad.
        controller.loadedTime -= 3_600_001
        assertFalse(controller.isAvailable())
    }

    @Test
    fun appOpenKeepsForFourHoursAndNonPlayInstallIsRejected() {
        setUpAds()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val controller = AppOpenController("ADMOB_TEST_OPEN", "unit")
        load(controller, activity)
        // 14,399,000 ms is four hours less one second; two more seconds push it past four hours.
        controller.loadedTime -= 14_399_000
        assertTrue(controller.isAvailable())
        controller.loadedTime -= 2_000
        assertFalse(controller.isAvailable())

        setUpAds(playInstalled = false)
        val rejected = AppOpenController("ADMOB_TEST_SIDELOADED", "unit")
        // A rejected ad never becomes available, so the wait is on state being set instead of the
        // default predicate, which would never hold.
        load(rejected, activity) { rejected.state != null }
        assertFalse(rejected.isAvailable())
        assertEquals(AdState.REJECT, rejected.state)
        assertTrue("d_ad_reject_by_installer" in loggedNames())
    }

    @Test
    fun fallbackShowsTheFirstReadyCacheElseTheMainPlacement() {
        setUpAds()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val main = FakePlacement("MAIN", false)
        val first = FakePlacement("FIRST", false)
        val second = FakePlacement("SECOND", true)
        // Only SECOND is ready, so it must be the one shown, with the unready FIRST skipped.
        val worker = FallbackRegistry.getOrCreate("MAIN", arrayListOf(main, first, second))
        worker.show(activity, FakeCallback())
        assertEquals(listOf(0, 0, 1), listOf(main.shown, first.shown, second.shown))
        assertTrue("d_ad_used_cache" in loggedNames())
        second.ready = false
        worker.show(activity, FakeCallback())
        // With no cache ready, the main placement is shown even though it reports not ready.
        assertEquals(1, main.shown)
    }

    class FakeCallback : AdCallback {
        var finished: AdState? = null
        override fun onFinished(state: AdState) { finished = state }
        override fun onReady() {}
        override fun onShown() {}
        override fun onWaiting() {}
    }
}
