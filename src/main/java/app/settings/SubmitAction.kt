/*
 * Submit handler for the feedback sheet. It logs the q_feedback_screen_confirm event with no
 * parameters, launches SubmitFeedbackContinuation in scope to hide the sheet, then calls
 * onConfirm.
 */
package app.settings

import analytics.AnalyticsHolder
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class SubmitAction(val state : ModalBottomSheetState, val onConfirm : () -> Unit, val scope : CoroutineScope) : () -> Unit {
    override fun invoke() {
    // The event is logged before anything is launched, so the call happens even if the scope is
    // already cancelled.
    AnalyticsHolder.getInstance().logEvent(null, "q_feedback_screen_confirm")
        scope.launch(block = SubmitFeedbackContinuation(state))
        // onConfirm runs right after the launch, without waiting for sheetState.hide() to finish.
        onConfirm()
    }
    }
