/*
 * Creates the acceptance checkbox's initial state, a fresh mutable state holding true.
 */
package app.guide

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object AcceptedStateInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
