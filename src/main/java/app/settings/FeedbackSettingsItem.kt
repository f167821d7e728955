/*
 * Builds the feedback row as a lazy-item content lambda that draws a SettingsItem with the
 * feedback icon and title, passing clicks to onClick.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Feedback
import androidx.compose.runtime.Composable
import com.evrovex.livewallpaper.R

fun FeedbackSettingsItem(onClick: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    SettingsItem(Icons.Outlined.Feedback, R.string.settings_feedback, onClick)
}
