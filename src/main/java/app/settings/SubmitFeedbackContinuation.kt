/*
 * Coroutine body that SubmitAction launches in its scope. It suspends until the sheet is hidden,
 * and an exception thrown by hide ends that launched job.
 */
package app.settings

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class SubmitFeedbackContinuation(val sheetState: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Same body as ConfirmFeedbackContinuation; only sheetState.hide() runs.
        sheetState.hide()
    }
    }
