package app.ads

import ads.cache.loggedNames
import ads.cache.setUpAds
import android.app.Activity
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import com.evrovex.livewallpaper.R
import com.evrovex.livewallpaper.Screen.waitFor
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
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
        waitFor { counter.value != 0 }
        assertEquals(1, counter.value)
        bindNativeAdView(view, "ADMOB_NATIVE_APP_EXITunit", "ADMOB_NATIVE_APP_EXIT", counter)
        assertEquals("Ad", view.findViewById<TextView>(R.id.ad_headline)!!.text)
        assertTrue(loggedNames().containsAll(listOf("d_ad_loaded", "d_ad_impression_revenue")))
    }
}
