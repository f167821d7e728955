/*
 * Composes BannerAd in a Robolectric activity and checks its lifecycle: composing must request an
 * ad and log its load events, and leaving composition must clear the AdView's listener.
 */
package app.ads

import ads.cache.loggedNames
import ads.cache.setUpAds
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BannerAdTest {
    @Test
    fun bannerRequestsAndLogsItsLoad() {
        setUpAds()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { BannerAd("ADMOB_BANNER_MAIN_BOTTOM", "unit") }
        // Idling the main looper lets composition and the ad load callbacks run before the events
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(loggedNames().containsAll(listOf("d_ad_load", "d_ad_loaded")))
    }

    @Test
    fun leavingTheScreenDestroysTheBanner() {
        setUpAds()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val shown = mutableStateOf(true)
        activity.setContent { if (shown.value) BannerAd("ADMOB_BANNER_MAIN_BOTTOM", "unit") }
        shadowOf(Looper.getMainLooper()).idle()
        val adView = find(activity.window.decorView)!!
        assertNotNull(adView.adListener)
        // Turning the state off removes BannerAd from composition, which should tear the banner
        // down.
        shown.value = false
        shadowOf(Looper.getMainLooper()).idle()
        // A cleared listener is the sign the banner was disposed.
        assertNull(adView.adListener)
    }

    /**
     * Depth-first search: the view itself is checked before its children, and the first AdView
     * found is returned.
     */
    private fun find(view: View): AdView? = view as? AdView
        ?: (0 until ((view as? ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { find((view as ViewGroup).getChildAt(it)) }
}
