/*
 * Draws the settings screen in Compose: SettingsScreen puts SettingsTopBar in a Scaffold and fills
 * a LazyColumn with the lambda from settingsContent. That lambda adds the rows in order, each
 * drawn by SettingsItem. Favorites, language, feedback and back use callbacks passed into
 * SettingsScreen, while the other rows use action objects bound to the current Activity. The
 * privacy-options row appears only when the consent status reads REQUIRED while the list is built.
 */
package app.settings

import android.app.Activity
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrovex.livewallpaper.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Policy
import androidx.compose.material.icons.outlined.PrivacyTip
import androidx.compose.material.icons.outlined.Stars
import androidx.compose.material.icons.outlined.SupervisedUserCircle
import ad.cooling.ConsentManager
import com.google.android.ump.ConsentInformation
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar

/**
 * Draws one row; the title resource is used both as headline text and as the icon's content
 * description. Without an onClick, the row is still clickable but does nothing.
 */
@Composable
fun SettingsItem(
    icon: ImageVector,
    @StringRes title: Int,
    onClick: () -> Unit = NoOpSettingsItemClick,
    subtitle: String? = null
) {
    // Because clickable comes before padding, the tap and ripple area includes the 5 dp above and
    // below the content.
    ListItem(
        modifier = Modifier
            .clickable { onClick() }
            .padding(vertical = 5.dp),
        headlineContent = {
            Text(
                text = stringResource(title),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        },
        leadingContent = {
            Icon(
                imageVector = icon,
                contentDescription = stringResource(title),
                modifier = Modifier.size(24.dp)
            )
        },
        // The trailing slot is always present; it stays empty without a subtitle.
        trailingContent = {
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    fontSize = 14.sp,
                )
            }
        }
    )
}

/**
 * Every callback defaults to a no-op object, so the screen can be composed without arguments.
 */
@Composable
fun SettingsScreen(
    onBack: () -> Unit = NoOpBack,
    onFavorites: () -> Unit = NoOpFavorites,
    onLanguage: () -> Unit = NoOpLanguage,
    onFeedback: () -> Unit = NoOpFeedback,
) {
    // The cast throws ClassCastException unless the composition's context is itself an Activity;
    // the rate, policy, terms, privacy and version rows need it.
    val activity = LocalContext.current as Activity
    // The Scaffold's padding values go to the LazyColumn, so the list starts below the top bar.
    Scaffold(
        topBar = { SettingsTopBar(onBack = onBack) },
        // Only the top system bar inset is applied to the content.
        contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Top),
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.padding(paddingValues),
            content = settingsContent(onFavorites, onLanguage, onFeedback, activity),
        )
    }
}

/** The settings bar: the title and a back button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsTopBar(onBack: () -> Unit) {
    // The back button's content description reuses the platform cancel string.
    TopAppBar(
        title = { Text(stringResource(R.string.settings_title)) },
        navigationIcon = {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(android.R.string.cancel)) }
        },
    )
}

/**
 * The settings list in display order: favorites, language, feedback, rate, policy, terms, privacy
 * options while the consent SDK requires them, then the version.
 */
fun settingsContent(
    onFavorites: () -> Unit,
    onLanguage: () -> Unit,
    onFeedback: () -> Unit,
    activity: Activity,
): LazyListScope.() -> Unit = {
    item(content = FavoritesSettingsItem(onFavorites))
    item(content = LanguageSettingsItem(onLanguage))
    item(content = FeedbackSettingsItem(onFeedback))
    item { SettingsItem(Icons.Outlined.Stars, R.string.settings_rate, RateUsAction(activity)) }
    item { SettingsItem(Icons.Outlined.Policy, R.string.settings_policy, PolicyAction(activity)) }
    item { SettingsItem(Icons.Outlined.SupervisedUserCircle, R.string.settings_terms, TermsAction(activity)) }
    if (ConsentManager.consentInformation.privacyOptionsRequirementStatus ==
        ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
        // When present, this row sits between terms and version, which moves the version row down
        // one position.
        item { SettingsItem(Icons.Outlined.PrivacyTip, R.string.settings_privacy_options, PrivacyOptionsAction(activity)) }
    }
    item(content = VersionItem(activity))
}
