/*
 * Supplies a new MutableState holding false each time it is invoked, for use as rememberSaveable's
 * init. Callers share the companion instance.
 */
package com.evrovex.livewallpaper.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

class DefaultFalseState : () -> MutableState<Boolean> {
    companion object {
        val instance = DefaultFalseState()
    }
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false, structuralEqualityPolicy())
    }
}
