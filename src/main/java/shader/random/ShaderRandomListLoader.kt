/*
 * Maps saved favorite ids and the shown shader to a UI state, caching the ids for the favorite
 * toggles.
 */
package shader.random

import model.ShaderItem as Shader

internal fun loadShaderRandomState(
    shaderRandomViewModel: ShaderRandomViewModel,
    list: List<String>,
    shader: Shader
): ShaderUiState {
    shaderRandomViewModel.favoriteIds = list
    val favorite = list.contains(shader.id.toString())
    return ShaderUiState(shader, favorite, list.isEmpty().not())
}
