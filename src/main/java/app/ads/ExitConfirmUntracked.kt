/*
 * Clears dialogVisible and finishes the Activity found from context, in the same order as
 * ExitConfirmTracked, but logs no analytics event.
 */
package app.ads

import android.content.Context
import androidx.compose.runtime.MutableState

class ExitConfirmUntracked(
    private val context: Context,
    private val dialogVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = false
        context.findActivity().finish()
    }
}
