package app.settings

import o0.i1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConfirmAction(val state : i1_2, val scope : CoroutineScope) : () -> Unit {
    override fun invoke() {
        // Returns at once; label.c() runs later in the launched coroutine.
        scope.launch(block = ConfirmFeedbackContinuation(state))
    }
}
