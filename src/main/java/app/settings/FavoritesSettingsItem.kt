/*
 * Builds the favorites row of the settings list as a lazy-item content lambda that draws a
 * heart-outline SettingsItem and passes clicks to onClick.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.runtime.Composable
import com.evrovex.livewallpaper.R

fun FavoritesSettingsItem(onClick: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    SettingsItem(Icons.Outlined.FavoriteBorder, R.string.settings_favorites, onClick)
}
