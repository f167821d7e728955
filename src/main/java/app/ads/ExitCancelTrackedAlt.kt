/*
 * Does exactly what ExitCancelTracked does: it logs q_app_exit_dialog_cancel and then writes false
 * to dialogVisible.
 */
package app.ads

import androidx.compose.runtime.MutableState
import analytics.AnalyticsHolder

class ExitCancelTrackedAlt(
    private val dialogVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        AnalyticsHolder.getInstance().logEvent(null, "q_app_exit_dialog_cancel")
        dialogVisible.value = false
    }
}
