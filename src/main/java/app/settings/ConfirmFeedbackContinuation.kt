package app.settings

import o0.i1_2
import kotlinx.coroutines.CoroutineScope

class ConfirmFeedbackContinuation(val label: i1_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Finishes when label.c() returns; the scope argument is not read.
        label.c()
    }
}
