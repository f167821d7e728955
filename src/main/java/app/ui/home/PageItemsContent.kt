/*
 * Composes a single lazy-list item: it picks the category at the given index and wraps its content
 * in an elevated card.
 */
package app.ui.home

import android.app.Activity
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import model.Category
import kotlinx.coroutines.CoroutineScope

internal class PageItemsContent(
    private val pages: List<Category>,
    private val scope: CoroutineScope,
    private val onPageSelected: (Int) -> Unit,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val isLoading: MutableState<Boolean>,
    private val showLoadingDialog: MutableState<Boolean>,
    private val adShowNotice: MutableState<Boolean>,
    private val adShowing: MutableState<Boolean>
) {
    /**
     * index must be a valid position in pages, which LazyColumnContent's item count ensures; an
     * index out of range makes the list lookup throw.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // The 5 dp vertical padding on each card leaves 10 dp between neighbouring cards, with 10
        // dp margins at the sides.
        ElevatedCard(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
        ) {
            // Here this is the ColumnScope of the ElevatedCard content, which is handed to
            // ElevatedCardContent's invoke.
            ElevatedCardContent(
                scope = scope,
                onPageSelected = onPageSelected,
                category = pages[index],
                activity = activity,
                lifecycleOwner = lifecycleOwner,
                isLoading = isLoading,
                showLoadingDialog = showLoadingDialog,
                adShowNotice = adShowNotice,
                adShowing = adShowing
            ).invoke(this)
        }
    }
}
