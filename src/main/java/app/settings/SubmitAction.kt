package app.settings

import app.analytics.AnalyticsHelper
import o0.i1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubmitAction(val state : i1_2, val onConfirm : () -> Unit, val scope : CoroutineScope) : () -> Unit {
    override fun invoke() {
    AnalyticsHelper.getInstance().logEvent(null, "q_feedback_screen_confirm")
        scope.launch(block = SubmitFeedbackContinuation(state))
        // onConfirm runs right after the launch, without waiting for label.c() to finish.
        onConfirm()
    }
    }
