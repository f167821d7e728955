/*
 * Builds a favorite button's content: a filled heart when selected, an outlined one otherwise,
 * tinted onPrimary.
 */
package shader.random

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Returns the content as a RowScope lambda for a caller's slot; the icon carries no accessibility
 * label.
 */
internal fun favoriteIconContent(selected: Boolean): @Composable RowScope.() -> Unit {
    return {
        Row {
            Icon(
                if (selected) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }
    }
}
