/*
 * Checks that the first-open date user property is written only for a fresh data store.
 */
package app.ads2

import ads.cache.setUpAds
import app.datastore.dataStore
import androidx.datastore.preferences.core.edit
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirstOpenDateTest {
    @Test
    fun firstOpenDateIsSetOnce() = runBlocking {
        val app = setUpAds()
        // Clearing the store makes this run look like the first open.
        app.dataStore.edit { it.clear() }
        FirstOpenDateCoroutine.appFirstOpen()
        val first = FirebaseAnalytics.userProperties["first_open_date"]
        assertEquals(6, first?.length)
        FirebaseAnalytics.userProperties.remove("first_open_date")
        // The stored date makes the second call skip the property, so it stays removed.
        FirstOpenDateCoroutine.appFirstOpen()
        assertEquals(null, FirebaseAnalytics.userProperties["first_open_date"])
    }
}
