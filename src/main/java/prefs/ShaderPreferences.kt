/*
 * Stores the chosen wallpaper shader id in the shader DataStore under shaderIdKey, replacing any
 * earlier id; the call suspends until the write finishes.
 */
package prefs

import android.content.Context
import androidx.datastore.preferences.core.edit
import storage.shaderDataStore
import storage.shaderIdKey

class ShaderPreferences(private val context: Context) {
    suspend fun saveShaderId(id: Int) {
        context.shaderDataStore.edit { it[shaderIdKey] = id }
    }
}
