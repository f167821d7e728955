/*
 * Turns the favorite ids from favoritesFlow into shader items for the favorites screen;
 * favoriteIds also feeds unfavorite.
 */
package app.shader.favorites

import androidx.lifecycle.viewModelScope
import app.input2.ShaderJsonHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ShaderFavoritesViewModel : ShaderFavoritesBaseViewModel() {
    val uiState: MutableStateFlow<ShaderListState> = MutableStateFlow(ShaderListState())

    var favoriteIds: List<String> = emptyList()

    init {
        viewModelScope.launch {
            favoritesFlow.collect { ids ->
                favoriteIds = ids
                // Ids with no matching item are dropped; reversing puts the last id first.
                val items = favoriteIds.mapNotNull { id ->
                    ShaderJsonHelper.getShaderItems().firstOrNull { it.id.toString() == id }
                }.reversed()
                uiState.value = ShaderListState(items)
            }
        }
    }
}
