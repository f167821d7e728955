package shader.random

import catalog.allShaders
import model.Shader
import kotlin.random.Random

/**
 * Defaults to a random shader with both flags false until the first combined state arrives.
 */
class ShaderUiState(
    val shader: Shader = allShaders().random(Random),
    val isSelected: Boolean = false,
    val isFavorite: Boolean = false
)
