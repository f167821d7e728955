/*
 * Returns the favourites list size, read again at every invocation.
 */
package app.shader.favorites

import model.ShaderItem

class FavoriteCountProvider(private val favorites: List<ShaderItem>) :
    () -> Int {
    override fun invoke(): Int {
        return favorites.size
    }
}
