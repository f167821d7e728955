/*
 * Supplies the shader list's size, read again on every invoke.
 */
package app.shader.listing

import model.ShaderItem

class ItemCountProvider(val shaders: List<ShaderItem>)  : Function0<Int> {

    override fun invoke(): Int {
        return shaders.size
    }
}
