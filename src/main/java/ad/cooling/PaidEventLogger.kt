/*
 * Accumulates paid values in micros, and a count of them, in the preferences DataStore. When the
 * running total reaches the threshold, it logs them as one USD purchase through the analytics
 * logger. Each run reads both keys and adds the increment, then either writes the totals back or
 * logs them and zeroes them.
 */
package ad.cooling

import analytics.AnalyticsHolder
import app.core.ApplicationHolder
import app.datastore.dataStore
import android.os.Bundle
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.firstOrNull
import java.math.BigDecimal
import java.util.Currency
import java.util.Date
import java.util.Random
import kotlinx.coroutines.flow.map

class PaidEventLogger(

    val valueIncrement: Long,

    private val threshold: Long

) {
    suspend fun run() {
        val dataStore = ApplicationHolder.application.dataStore
        // A missing key or an empty flow counts as 0.
        val storedValue =
            dataStore.data.map { it[CacheSettings.paidValueMicros] }.firstOrNull() ?: 0L
        val purchaseNum =
            dataStore.data.map { it[CacheSettings.purchaseCount] }.firstOrNull() ?: 0L
        // With stored 400_000, increment 300_000 and threshold 1_000_000, this gives 700_000,
        // which is stored.
        var newValue = storedValue + valueIncrement
        val newCount = purchaseNum + 1L
        // Revenue is accumulated until it reaches the threshold, then reported as one purchase and reset
        if (newValue < threshold) {
            dataStore.edit { it[CacheSettings.paidValueMicros] = newValue }
            dataStore.edit { it[CacheSettings.purchaseCount] = newCount }
        } else {
            val params = Bundle()
            // The order id joins the current epoch millis with a random suffix from 0 to 999.
            params.putString("fb_order_id", "${Date().getTime()}_${Random().nextInt(1000)}")
            params.putLong("valueMicros", newValue)
            params.putLong("purchaseNum", newCount)
            params.putString("remoteConfig", "t_${threshold}")
            // Micros are divided by 1_000_000, so 1_000_000 logs as 1.0 USD.
            AnalyticsHolder.appEventsLogger.logPurchase(
                BigDecimal.valueOf(newValue.toDouble() / 1_000_000),
                Currency.getInstance("USD"),
                params
            )
            // The counters are zeroed only after the purchase is logged.
            dataStore.edit { it[CacheSettings.paidValueMicros] = 0L }
            dataStore.edit { it[CacheSettings.purchaseCount] = 0L }
        }
    }
}
