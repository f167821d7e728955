/*
 * Callable that sets one Compose boolean state to false, used as a back action.
 */
package com.evrovex.livewallpaper.activity

import androidx.compose.runtime.MutableState

class DisableFlagAction(
    val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
