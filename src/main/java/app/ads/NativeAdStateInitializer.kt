/*
 * Initializer for rememberSaveable that returns a new mutable Int state starting at 0.
 */
package app.ads

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object NativeAdStateInitializer : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> =
        mutableStateOf(0)
}
