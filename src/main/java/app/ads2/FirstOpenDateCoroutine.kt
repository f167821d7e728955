package app.ads2

import analytics.AnalyticsHelper
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.protobuf.ApplicationHolder
import core.EncryptedSharedPreferencesFactory
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import util.DateFormatUtil

object FirstOpenDateCoroutine {
    /**
     * Records the first-open time once; later calls find the stored value and do nothing.
     */
    suspend fun appFirstOpen() {
        val context = ApplicationHolder.application
        val firstOpenDate = EncryptedSharedPreferencesFactory.create(context)
            .data
            .map { prefs -> prefs[FirstOpenPrefsKeys.firstOpenKey] }
            .firstOrNull()
        // Null means the key is absent or the store emitted nothing. The time is then saved and
        // the user property set as yyMMdd.
        if (firstOpenDate == null) {
            val openTime = System.currentTimeMillis()
            EncryptedSharedPreferencesFactory.create(context)
                .edit {
                    it[FirstOpenPrefsKeys.firstOpenKey] = openTime
                }
            AnalyticsHelper.getAnalytics()
                .setUserProperty("first_open_date", DateFormatUtil.formatDate(openTime, "yyMMdd"))
        }
    }
}
