/*
 * Removes the shader's id from the cached favorites, then saves the shortened list.
 */
package shader.random

import model.ShaderItem as Shader

suspend fun unfavoriteCoroutine(viewModel: ShaderRandomViewModel, shader: Shader) {
    viewModel.favoriteIds = viewModel.favoriteIds - shader.id.toString()
    viewModel.updateFavorites(viewModel.favoriteIds)
}
