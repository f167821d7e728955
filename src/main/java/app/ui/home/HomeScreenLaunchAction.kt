/*
 * Turns a card tap into a coroutine that runs the suspending interstitial-then-select flow for one
 * category.
 */
package app.ui.home

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import model.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implementing Function0 lets an instance be passed directly as a click handler.
 */
internal class HomeScreenLaunchAction(
    private val scope: CoroutineScope,
    private val onPageSelected: (Int) -> Unit,
    private val category: Category,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val isLoading: MutableState<Boolean>,
    private val showLoadingDialog: MutableState<Boolean>,
    private val adShowNotice: MutableState<Boolean>,
    private val adShowing: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // A click handler cannot suspend, so each invoke launches a new coroutine in the given
        // scope. Main keeps the flow on the UI thread, where the Compose state flags are written,
        // and cancelling the scope cancels a flow that is still pending.
        scope.launch(Dispatchers.Main) {
            HomeScreenEffect(
                onPageSelected = onPageSelected,
                category = category,
                activity = activity,
                lifecycleOwner = lifecycleOwner,
                isLoading = isLoading,
                showLoadingDialog = showLoadingDialog,
                adShowNotice = adShowNotice,
                adShowing = adShowing
            )
        }
    }
}
