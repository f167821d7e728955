package app.shader.favorites

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import model.ShaderItem

/**
 * minus drops only the first matching id; an absent id leaves the list unchanged.
 */
fun ShaderFavoritesViewModel.unfavorite(shader: ShaderItem) {
    viewModelScope.launch {
        // Drop the shader's id from the favorites
        favoriteIds = favoriteIds.minus(shader.id.toString())
        updateFavorites(favoriteIds)
    }
}
