package shader.random

import model.Shader

suspend fun favoriteCoroutine(viewModel: ShaderRandomViewModel, shader: Shader) {
    // List plus keeps duplicates, so favoriting again appends the id twice.
    viewModel.favoriteIds = viewModel.favoriteIds + shader.id.toString()
    viewModel.favoriteIds.size
    viewModel.persistFavorites(viewModel.favoriteIds)
}
