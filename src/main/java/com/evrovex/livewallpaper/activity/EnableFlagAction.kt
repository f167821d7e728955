/*
 * Callable that sets one Compose boolean state to true, used as a next action.
 */
package com.evrovex.livewallpaper.activity

import androidx.compose.runtime.MutableState

class EnableFlagAction(
    val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
