/*
 * Connects the app DataStore to the favourites view models. favoritesFlow reads the stored ids as
 * a list, and updateFavorites writes a list back as one joined string under favoritesKey.
 */
package app.shader.favorites

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModel
import app.core.ApplicationHolder
import app.datastore.dataStore

/** The favourite shader ids, comma-separated. */
val favoritesKey = stringPreferencesKey("favorites")

open class ShaderFavoritesBaseViewModel : ViewModel() {
    val application: Application = ApplicationHolder.application
    val favoritesFlow = FavoritesFlow(
        application.dataStore.data
    )

    // Favorites are stored as one comma-separated string
    suspend fun updateFavorites(favorites: List<String>) {
        application.dataStore.edit {
            // An empty list stores "", which FavoritesFlow reads back as an empty list because
            // blank entries are dropped.
            it[favoritesKey] = favorites.joinToString(",")
        }
    }
}
