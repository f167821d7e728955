/*
 * Records the first app open. The stored first-open millis are read from the DataStore. Only if
 * none exist is the current time written and a Firebase user property set in yyMMdd form. It is a
 * suspend function, so it runs in a coroutine.
 */
package app.ads2

import analytics.AnalyticsHolder
import androidx.datastore.preferences.core.edit
import app.common.DateFormatUtil
import app.core.ApplicationHolder
import app.datastore.dataStore
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

object FirstOpenDateCoroutine {
    suspend fun appFirstOpen() {
        val context = ApplicationHolder.application
        val firstOpenDate = context.dataStore
            .data
            .map { prefs -> prefs[FirstOpenPrefsKeys.firstOpenKey] }
            .firstOrNull()
        // firstOrNull gives null for both a missing key and an empty flow, so either case counts
        // as a first open.
        if (firstOpenDate == null) {
            val openTime = System.currentTimeMillis()
            context.dataStore
                .edit {
                    it[FirstOpenPrefsKeys.firstOpenKey] = openTime
                }
            AnalyticsHolder.getAnalytics()
                .setUserProperty("first_open_date", DateFormatUtil.formatDate(openTime, "yyMMdd"))
        }
    }
}
