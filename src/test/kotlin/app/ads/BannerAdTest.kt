package app.ads

import ads.cache.loggedNames
import ads.cache.setUpAds
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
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
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(loggedNames().containsAll(listOf("d_ad_load", "d_ad_loaded")))
    }
}
