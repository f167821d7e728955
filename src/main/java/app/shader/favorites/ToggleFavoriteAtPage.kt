/*
 * Reads pagerState.g() when the click runs, not when the action is built, and takes the shader at
 * that index. It then launches UnfavoriteShaderJob for that shader in the view model's
 * viewModelScope.
 */
package app.shader.favorites

import androidx.lifecycle.viewModelScope
import h0.h0_2
import kotlinx.coroutines.launch
import model.ShaderItem

class ToggleFavoriteAtPage(private val pagerState: h0_2, private val viewModel: ShaderFavoritesViewModel,
                           private val favorites: List<ShaderItem>) : () -> Unit {
    override fun invoke() {
        val shader = favorites[pagerState.g()]
        viewModel.viewModelScope.launch(
            block = UnfavoriteShaderJob(viewModel, shader, null)
        )
    }
}
