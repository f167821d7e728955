/*
 * Holds the shader list shown by the favorites screen; it defaults to empty.
 */
package app.shader.favorites

import model.ShaderItem

class ShaderListState(
    val shaderList: List<ShaderItem> = emptyList()
)
