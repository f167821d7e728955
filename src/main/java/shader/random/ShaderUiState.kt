/*
 * Holds what the random screen shows; by default a random shader that is not a favorite.
 */
package shader.random

import model.ShaderItem as Shader
import repository.allShaders
import kotlin.random.Random

class ShaderUiState(
    val shader: Shader = allShaders().random(Random),
    val isFavorite: Boolean = false,
    val hasFavorites: Boolean = false
)
