package app.ui.home

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.ads.AdType
import app.ads2.InterstitialTriggerFactory
import app.model.PageHolder

/**
 * Builds an interstitial trigger for one page and invokes it right away. PageSelectAction is the
 * action handed to it, and loadImmediately is true.
 */
internal suspend fun HomeScreenEffect(
    onPageSelected: (idx: Int) -> Unit,
    pageHolder: PageHolder,
    activity: Activity,
    lifecycleOwner: LifecycleOwner,
    isLoading: MutableState<Boolean>,
    isReady: MutableState<Boolean>,
    isDialoOpen: MutableState<Boolean>,
    isVisible: MutableState<Boolean>
) = InterstitialTriggerFactory.createTrigger(
    activity = activity,
    isLoading = isLoading,
    isReady = isReady,
    isDialogOpen = isDialoOpen,
    isVisible = isVisible,
    lifecycleOwner = lifecycleOwner,
    type = AdType.Interstitial,
    action = PageSelectAction(
        onPageSelected = onPageSelected,
        pageHolder = pageHolder,
    ),
    loadImmediately = true,
).invoke()

internal class PageSelectAction(
    private val onPageSelected: (Int) -> Unit,
    private val pageHolder: PageHolder,
) : Function0<Unit> {
    // Reads pageHolder.index when the action runs rather than when it is built, so the index
    // passed is the one current at that moment.
    override fun invoke() {
        val idx = pageHolder.index
        onPageSelected(idx)
    }
}
