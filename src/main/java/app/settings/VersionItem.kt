/*
 * Returns a lazy-item body that builds a SettingsItem with the info icon, version label, version
 * string and an OpenStoreAction for the activity.
 */
package app.settings

import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import com.evrovex.livewallpaper.R

fun VersionItem(activity : Activity): @Composable LazyItemScope.() -> Unit = {
    SettingsItem(Icons.Outlined.Info, R.string.settings_version, OpenStoreAction(activity), "1.0.4")
    }
