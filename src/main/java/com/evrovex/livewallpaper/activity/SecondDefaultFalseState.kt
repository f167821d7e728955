/*
 * Supplies a new MutableState holding false on each call, giving guideDone its own
 * rememberSaveable init supplier separate from DefaultFalseState.
 */
package com.evrovex.livewallpaper.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

class SecondDefaultFalseState : () -> MutableState<Boolean> {
    companion object {
        val instance = SecondDefaultFalseState()
    }
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false, structuralEqualityPolicy())
    }
}
