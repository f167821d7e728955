package shader.random

import model.ShaderItem as Shader

suspend fun favoriteCoroutine(viewModel: ShaderRandomViewModel, shader: Shader) {
    // An id already saved moves to the end, the newest place, rather than being stored twice.
    viewModel.favoriteIds = viewModel.favoriteIds - shader.id.toString() + shader.id.toString()
    viewModel.updateFavorites(viewModel.favoriteIds)
}
