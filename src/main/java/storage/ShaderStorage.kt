package storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import app.datastore.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The id of the shader chosen as live wallpaper, in the app DataStore. */
val shaderIdKey = intPreferencesKey("shader_id")

/**
 * The app's own store, so the activity's writes reach the wallpaper engine.
 */
val Context.shaderDataStore: DataStore<Preferences> get() = dataStore

/** Holds the context the wallpaper engine reads the store with, until the engine goes. */
class ShaderStorage(var context: Context?)

/** Emits the chosen shader id for each stored value; nothing while no shader has been chosen. */
class ShaderIndexFlow(val upstream: Flow<Preferences>, val storage: ShaderStorage) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Preferences without the key are skipped, not emitted as a default.
        upstream.collect { prefs -> prefs[shaderIdKey]?.let { collector.emit(it) } }
    }
}
