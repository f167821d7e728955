/*
 * Supplies a top app bar slot holding one icon button that calls onBackClick when tapped, with
 * topAppBarIcon as its icon.
 */
package app.ui.home

import app.ui.home.ComposableSingletons.exitIconLambda as topAppBarIcon
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class TopAppBarContent(
    private val onBackClick: () -> Unit,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        IconButton(
            onClick = onBackClick,
            content = topAppBarIcon,
        )
    }
}
