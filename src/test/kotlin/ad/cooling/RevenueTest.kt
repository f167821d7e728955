/*
 * Covers the revenue reporting around ads: a placement handler's paid event, an Audience Network
 * init callback, and PaidEventLogger's running total kept in the preferences data store.
 */
package ad.cooling

import ads.cache.setUpAds
import androidx.datastore.preferences.core.edit
import app.callbacks.SwitchingHandler
import app.core.ApplicationHolder
import app.datastore.dataStore
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RevenueTest {
    @Test
    fun placementPaidEventLogsRevenueWithItsBucket() {
        setUpAds()
        // AdValue precision 3 is the PRECISE type, and 20,000 micros is 0.02 in currency units,
        // which the assertions below expect.
        SwitchingHandler("ADMOB_INTERSTITIAL", 8).onPaidEvent(AdValue(3, "USD", 20_000))
        val (name, bundle) = FirebaseAnalytics.logged.first().let { it.first to it.second }
        assertEquals("d_ad_impression_revenue", name)
        assertEquals(0.02, bundle.getDouble("value"), 1e-9)
        assertEquals("PRECISE", bundle.getString("param1"))
        // A second, bounty event must follow the revenue event.
        assertEquals("d_ad_impression_revenue_bounty", FirebaseAnalytics.logged[1].first)
    }

    @Test
    fun audienceNetworkInitLogsItsResult() {
        setUpAds()
        AudienceNetworkAds.buildInitSettings(ApplicationHolder.application)
            .withInitListener(SwitchingHandler(Date(), 9)).initialize()
        // single() also proves the init result is logged exactly once.
        assertEquals("d_app_init_audience_completed", FirebaseAnalytics.logged.single().first)
    }

    @Test
    fun revenueAddsUpUntilThePurchaseThresholdThenStartsAgain() = runBlocking {
        setUpAds()
        val store = ApplicationHolder.application.dataStore
        // Clearing the store keeps totals from earlier runs out of the sum.
        store.edit { it.clear() }
        PaidEventLogger(600_000, 1_000_000).run()
        assertEquals(600_000L, store.data.first()[CacheSettings.paidValueMicros])
        // The second 600,000 brings the total to 1,200,000, past 1,000,000, so both stored
        // counters are expected back at 0.
        PaidEventLogger(600_000, 1_000_000).run()
        assertEquals(0L, store.data.first()[CacheSettings.paidValueMicros])
        assertEquals(0L, store.data.first()[CacheSettings.purchaseCount])
    }
}
