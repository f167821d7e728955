package shader.random

import androidx.lifecycle.viewModelScope
import app.shader.favorites.ShaderFavoritesBaseViewModel as FavoritesViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import model.ShaderItem as Shader
import repository.allShaders
import kotlin.random.Random

class ShaderRandomViewModel : FavoritesViewModel() {

    /**
     * Local copy of the saved ids. Each combined emission refreshes it, and the favorite
     * coroutines edit it before persisting.
     */
    var favoriteIds: List<String> = emptyList()

    /**
     * A shader is picked at random at creation; the screen's refresh writes the next one through
     * shadersFlow.
     */
    private val shaders: MutableStateFlow<Shader> =
        MutableStateFlow(
            allShaders().random(Random)
        )

    val shadersFlow: MutableStateFlow<Shader> = shaders

    val uiState: MutableStateFlow<ShaderUiState> = MutableStateFlow(ShaderUiState())

    init {
        // Rebuild the UI state whenever the saved favorites or the shown shader change
        viewModelScope.launch {
            combine(favoritesFlow, shadersFlow) { list, shader ->
                loadShaderRandomState(this@ShaderRandomViewModel, list, shader)
            }.collect(
                StateCollector(this@ShaderRandomViewModel)
            )
        }
    }
}
