package app.ui.home

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import adconfig.AdManager
import app.ads2.InterstitialTriggerFactory
import model.Category

/**
 * Builds an interstitial trigger for one page and invokes it right away. PageSelectAction is the
 * action handed to it, and bypassFrequency is true.
 */
internal suspend fun HomeScreenEffect(
    onPageSelected: (idx: Int) -> Unit,
    category: Category,
    activity: Activity,
    lifecycleOwner: LifecycleOwner,
    isLoading: MutableState<Boolean>,
    showLoadingDialog: MutableState<Boolean>,
    adShowNotice: MutableState<Boolean>,
    adShowing: MutableState<Boolean>
) = InterstitialTriggerFactory.createTrigger(
    context = activity,
    showProgressBar = isLoading,
    showLoadingDialog = showLoadingDialog,
    adShowNotice = adShowNotice,
    adShowing = adShowing,
    lifecycle = lifecycleOwner.lifecycle,
    admobController = AdManager.interstitial,
    callback = PageSelectAction(
        onPageSelected = onPageSelected,
        category = category,
    ),
    bypassFrequency = true,
).invoke()

internal class PageSelectAction(
    private val onPageSelected: (Int) -> Unit,
    private val category: Category,
) : Function0<Unit> {
    // Reads category.index when the action runs rather than when it is built, so the index
    // passed is the one current at that moment.
    override fun invoke() {
        onPageSelected(category.index)
    }
}
