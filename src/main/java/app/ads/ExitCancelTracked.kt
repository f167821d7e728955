/*
 * Used as a no-argument callback, it logs q_app_exit_dialog_cancel with a null first argument,
 * then sets dialogVisible to false.
 */
package app.ads

import androidx.compose.runtime.MutableState
import analytics.AnalyticsHolder

class ExitCancelTracked(
    private val dialogVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        AnalyticsHolder.getInstance().logEvent(null, "q_app_exit_dialog_cancel")
        dialogVisible.value = false
    }
}
