package app.settings

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListScope
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/** The settings list. */
fun settingsContent(
    onFavorites : () -> Unit,
    onLanguage : () -> Unit,
    onFeedback : () -> Unit,
    activity : Activity,
    ) : LazyListScope.() -> Unit = {
    /**
     * Rows are added in display order. The favorites, language and feedback entries come first,
     * then the rows bound to the activity.
     */
    item(content = FavoritesSettingsItem(onFavorites))
    item(content = LanguageSettingsItem(onLanguage))
    item(content = FeedbackSettingsItem(onFeedback))
    item(content = RateItem(activity))
    item(content = PolicyItem(activity))
    item(content = TermsItem(activity))

        // Privacy options entry only when the consent SDK requires it
        if (UserMessagingPlatform.getConsentInformation(activity).privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
    item(content = PrivacyOptionsItem(activity))
        }

    // The version row stays last whether or not the privacy row was added above it.
    item(content = VersionItem(activity))
    }
