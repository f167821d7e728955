/*
 * Builds a click handler that flips a shader's favorite status and logs the matching analytics
 * event with the shader id.
 */
package shader.random

import analytics.AnalyticsHolder
import android.os.Bundle
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import model.ShaderItem as Shader

internal fun toggleFavoriteAction(
    viewModel: ShaderRandomViewModel,
    shader: Shader,
    isFavorite: Boolean
): () -> Unit {
    return {
        val bundle = Bundle()
        bundle.putInt("param1", shader.id)
        // isFavorite is fixed when the handler is built; the store update runs in a launched
        // coroutine, so logging does not wait for it.
        if (isFavorite) {
            viewModel.viewModelScope.launch { unfavoriteCoroutine(viewModel, shader) }
            AnalyticsHolder.getInstance().logEvent(bundle, "q_shader_random_screen_unfavorite")
        } else {
            viewModel.viewModelScope.launch { favoriteCoroutine(viewModel, shader) }
            AnalyticsHolder.getInstance().logEvent(bundle, "q_shader_random_screen_favorite")
        }
    }
}
