package app.ads

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** 设置页使用的可组合内容。 */
object SettingsBarContent {
    /**
     * Five slots over the composables below.
     */
    val titleSlot: @Composable () -> Unit = { SettingsTitleText() }
    val languageSlot: @Composable () -> Unit = { SettingsLanguageText() }
    val cancelTextSlot: @Composable () -> Unit = { CancelActionButton() }
    val emptyTextSlot: @Composable () -> Unit = { EmptyText() }
    val cancelLabelSlot: @Composable () -> Unit = { CancelActionButton() }

    @Composable
    fun SettingsTitleText() {
                Text(
                    stringResource(
                        com.evrovex.livewallpaper.R.string.settings_title
                    )
                )
    }

    @Composable
    fun SettingsLanguageText() {
                Text(
                    stringResource(
                        com.evrovex.livewallpaper.R.string.settings_language
                    )
                )
    }

    @Composable
    fun CancelActionButton() {
                // The label comes from the platform's android.R.string.cancel, so its translation
                // is supplied by the platform rather than by the app's strings.
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    stringResource(
                        android.R.string.cancel
                    )
                )
    }

    @Composable
    fun EmptyText() {
                // The only slot here without a string resource.
                Text(
                    ""
                )
    }
}

/** The settings screen's bar: the title and a back button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = SettingsBarContent.titleSlot,
        navigationIcon = { IconButton(onClick = onBack, content = SettingsBarContent.cancelTextSlot) },
    )
}
