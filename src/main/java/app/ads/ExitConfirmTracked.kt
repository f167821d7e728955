/*
 * On invoke, it logs q_app_exit_dialog_confirm, writes false to dialogVisible, and then calls
 * finish() on the Activity that findActivity() returns for context.
 */
package app.ads

import android.content.Context
import androidx.compose.runtime.MutableState
import analytics.AnalyticsHolder

class ExitConfirmTracked(
    private val context: Context,
    private val dialogVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        AnalyticsHolder.getInstance().logEvent(null, "q_app_exit_dialog_confirm")
        dialogVisible.value = false
        context.findActivity().finish()
    }
}
