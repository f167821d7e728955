package app.settings

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class ConfirmAction(val state : ModalBottomSheetState, val scope : CoroutineScope) : () -> Unit {
    override fun invoke() {
        // Returns at once; sheetState.hide() runs later in the launched coroutine.
        scope.launch(block = ConfirmFeedbackContinuation(state))
    }
}
