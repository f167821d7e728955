/*
 * Each call builds a new mutable state holding the JVM default locale at that moment.
 */
package app.guide

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.Locale

object CurrentLocaleState : () -> MutableState<Locale> {
        override fun invoke(): MutableState<Locale> = mutableStateOf(Locale.getDefault())
    }
