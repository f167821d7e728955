package app.settings

import o0.i1_2
import kotlinx.coroutines.CoroutineScope

class SubmitFeedbackContinuation(val label: i1_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Same body as ConfirmFeedbackContinuation; only label.c() runs.
        label.c()
    }
    }
