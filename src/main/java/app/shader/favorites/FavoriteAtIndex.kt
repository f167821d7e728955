/*
 * Maps a page index to its ShaderItem; an index outside the list throws IndexOutOfBoundsException.
 */
package app.shader.favorites

import model.ShaderItem

class FavoriteAtIndex(private val favorites: List<ShaderItem>) : (Int) -> ShaderItem {
    override fun invoke(index: Int): ShaderItem {
        return favorites[index]
    }
}
