/*
 * Builds the language row as a lazy-item content lambda that draws a SettingsItem with the globe
 * icon and title, passing clicks to onClick.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Language
import androidx.compose.runtime.Composable
import com.evrovex.livewallpaper.R

fun LanguageSettingsItem(onClick: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    SettingsItem(Icons.Outlined.Language, R.string.settings_language, onClick)
}
