/*
 * Matches ExitConfirmTracked step for step: it logs the confirm event, then clears dialogVisible,
 * then finishes the Activity obtained from context.
 */
package app.ads

import android.content.Context
import androidx.compose.runtime.MutableState
import analytics.AnalyticsHolder

class ExitConfirmTrackedAlt(
    private val context: Context,
    private val dialogVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        AnalyticsHolder.getInstance().logEvent(null, "q_app_exit_dialog_confirm")
        dialogVisible.value = false
        context.findActivity().finish()
    }
}
