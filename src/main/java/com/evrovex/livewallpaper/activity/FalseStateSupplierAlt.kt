/*
 * Each call creates a new Compose mutable Boolean state that starts at false and compares values
 * by structural equality.
 */
package com.evrovex.livewallpaper.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object FalseStateSupplierAlt : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false, structuralEqualityPolicy())
}
