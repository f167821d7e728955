/*
 * Adapts the DataStore preferences flow into a flow of favourite id strings. Each Preferences
 * snapshot it collects goes through FavoritesFilterCollector, which reads favoritesKey, splits it
 * and emits the resulting list downstream.
 */
package app.shader.favorites

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoritesFlow(val upstream: Flow<Preferences>) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        upstream.collect(FavoritesFilterCollector(collector))
    }

    // Turns the stored comma-separated value into a list without blank entries
    class FavoritesFilterCollector(val downstream: FlowCollector<List<String>>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // A missing key yields an empty list; a stored "3,,7," becomes ["3", "7"].
            val favorites = value[favoritesKey]?.split(",")?.filter { it.isNotBlank() } ?: emptyList()
            downstream.emit(favorites)
        }
    }
}
