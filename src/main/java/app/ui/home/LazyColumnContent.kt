/*
 * Supplies the content of a lazy list with one card per category, passing the same scope, callback
 * and shared state flags to every item.
 */
package app.ui.home

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import model.Category
import kotlinx.coroutines.CoroutineScope

/**
 * Being a Function1 on LazyListScope lets an instance stand in for a LazyColumn content lambda.
 */
internal class LazyColumnContent(
    private val pages: List<Category>,
    private val scope: CoroutineScope,
    private val onPageSelected: (Int) -> Unit,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val isLoading: MutableState<Boolean>,
    private val showLoadingDialog: MutableState<Boolean>,
    private val adShowNotice: MutableState<Boolean>,
    private val adShowing: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        // The item count equals pages.size, so each index given to PageItemsContent lies in 0
        // until pages.size, and an empty list yields no items. A new PageItemsContent is built
        // each time an item is composed.
        listScope.items(
            count = pages.size,
        ) { index ->
            PageItemsContent(
                pages = pages,
                scope = scope,
                onPageSelected = onPageSelected,
                activity = activity,
                lifecycleOwner = lifecycleOwner,
                isLoading = isLoading,
                showLoadingDialog = showLoadingDialog,
                adShowNotice = adShowNotice,
                adShowing = adShowing
            ).invoke(this, index)
        }
    }
}
