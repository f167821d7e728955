/*
 * A callable that sets both Compose boolean states to false, used as the guide screen's back
 * action.
 */
package com.evrovex.livewallpaper.activity

import androidx.compose.runtime.MutableState

class ClearFlagsAction(
    val firstFlag: MutableState<Boolean>,
    val secondFlag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        firstFlag.value = false
        secondFlag.value = false
    }
}
