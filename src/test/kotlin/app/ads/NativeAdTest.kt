/*
 * Loads native ads through the app's helpers and checks the cache around them: a loaded ad must
 * bump the caller's counter, bind into the view with its headline and log revenue, and a card
 * leaving composition must remove its cache entry and loading flag.
 */
package app.ads

import ads.cache.loggedNames
import ads.cache.setUpAds
import android.app.Activity
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import com.evrovex.livewallpaper.R
import com.evrovex.livewallpaper.Screen.waitFor
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NativeAdTest {
    @Test
    fun nativeAdIsCachedLoggedAndBoundWithItsRevenue() {
        setUpAds()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val counter = mutableStateOf(0)
        val view = createNativeAdView(activity, "ADMOB_NATIVE_APP_EXIT", 18, GlobalScope, "unit", counter)
        // The counter moves off 0 once the load completes; exactly one load is expected.
        waitFor { counter.value != 0 }
        assertEquals(1, counter.value)
        // The cache key is the placement name joined directly to the unit id.
        bindNativeAdView(view, "ADMOB_NATIVE_APP_EXITunit", "ADMOB_NATIVE_APP_EXIT", counter)
        assertEquals("Ad", view.findViewById<TextView>(R.id.ad_headline)!!.text)
        assertTrue(loggedNames().containsAll(listOf("d_ad_loaded", "d_ad_impression_revenue")))
    }

    @Test
    fun cardLeavingTheScreenDropsItsCachedAd() {
        setUpAds()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val shown = mutableStateOf(true)
        activity.setContent { if (shown.value) NativeAdCard(Modifier, 18, "ADMOB_NATIVE_CARD", "unit") }
        waitFor { NativeAdCache.ads.containsKey("ADMOB_NATIVE_CARDunit") }
        shown.value = false
        // Hiding the card must drop its entry, and its loading flag must be gone too, not just
        // false.
        waitFor { !NativeAdCache.ads.containsKey("ADMOB_NATIVE_CARDunit") }
        assertNull(NativeAdCache.loadingFlags["ADMOB_NATIVE_CARDunit"])
    }
}
