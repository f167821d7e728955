/*
 * Produces a fresh Boolean state initialised to false on every call.
 */
package app.guide

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object IsErrorState : () -> MutableState<Boolean> {
        override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
    }
