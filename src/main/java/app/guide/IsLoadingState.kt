/*
 * Initialiser for rememberSaveable that returns a new false Boolean state.
 */
package app.guide

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object IsLoadingState : () -> MutableState<Boolean> {
        override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
    }
