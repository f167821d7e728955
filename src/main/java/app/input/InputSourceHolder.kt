/*
 * Holds the current InputSource in Compose state, so reads can trigger recomposition. sourceValue
 * unwraps that state to its raw Int.
 */
package app.input

import androidx.compose.runtime.mutableStateOf

internal class InputSourceHolder(@Suppress("SameParameterValue") initialSource: InputSource) : InputSourceProvider {
    val state = mutableStateOf(initialSource)

    var onChanged: ((InputSource) -> Boolean)? = null

    override val sourceValue: Int get() = state.value.value
}
