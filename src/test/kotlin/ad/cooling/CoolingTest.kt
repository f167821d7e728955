/*
 * Checks both ad cooling rules against timestamp queues written straight into storage: a
 * placement's load history and the full-screen click history are each judged against a
 * remote-config limit, and each must report cooling and log an event while its recent entries
 * reach the limit.
 */
package ad.cooling

import ad.cooling.AdCoolingByLoadUtil.examineCoolingByLoad
import ad.cooling.AdCoolingByLoadUtil.saveLoadQueue
import ads.cache.loggedNames
import ads.cache.setUpAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.LinkedList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoolingTest {
    @Test
    fun loadAndClickCoolingHoldWithinThePeriodAndExpireAfterIt() = runBlocking {
        setUpAds()
        FirebaseRemoteConfig.getInstance().setForTest("limit_load_count", "2")
        FirebaseRemoteConfig.getInstance().setForTest("limit_click_count", "2")
        // One captured instant keeps every offset below relative to the same now.
        val now = System.currentTimeMillis()
        // Three loads, the newest only 30 s and 1 s old, must count as cooling under the limit of
        // 2.
        saveLoadQueue("P", LinkedList(listOf(now - 120_000, now - 30_000, now - 1_000)))
        assertTrue(examineCoolingByLoad("P"))
        assertTrue("d_ad_cooling_by_load" in loggedNames())
        // With two loads, one of them 61 s old, the placement must no longer cool.
        saveLoadQueue("P", LinkedList(listOf(now - 61_000, now - 1_000)))
        assertFalse(examineCoolingByLoad("P"))

        saveClickQueue(CoolingType.FULL_SCREEN, LinkedList(listOf(now - 10_000, now - 1_000)))
        assertTrue(examineCoolingByClick(CoolingType.FULL_SCREEN))
        assertTrue("d_ad_cooling_by_click" in loggedNames())
        // Moving the older click from 10 s to 70 s ago lifts the click cooling.
        saveClickQueue(CoolingType.FULL_SCREEN, LinkedList(listOf(now - 70_000, now - 1_000)))
        assertFalse(examineCoolingByClick(CoolingType.FULL_SCREEN))
    }
}
