/*
 * Fills the settings list in a fixed order each time invoke runs. Each item is a row body wrapped
 * by c1.a_2 under its own Int key. First come close, confirm and submit placeholders fed the three
 * callbacks. Then rate, policy and terms items get the activity, followed by an optional privacy
 * options entry and the version item.
 */
package app.settings

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListScope
import ad.cooling.ConsentManager
import com.google.android.ump.ConsentInformation

class FeedbackLazyColumn(
    val onClose : () -> Unit,
    val onConfirm : () -> Unit,
    val onSubmit : () -> Unit,
    val activity : Activity,
    ) : (LazyListScope) -> Unit {
    override fun invoke(lazycolumn: LazyListScope) {
    lazycolumn.item(null, null, c1.a_2(-2069573177, CloseIconPlaceholder(onClose), true))
    lazycolumn.item(null, null, c1.a_2(1837559664, ConfirmButtonPlaceholder(onConfirm), true))
    lazycolumn.item(null, null, c1.a_2(2087660943, SubmitButtonPlaceholder(onSubmit), true))
        val activity = activity
    lazycolumn.item(null, null, c1.a_2(-1957205074, RateItem(activity), true))
    lazycolumn.item(null, null, c1.a_2(-1707103795, PolicyItem(activity), true))
    lazycolumn.item(null, null, c1.a_2(-1457002516, TermsItem(activity), true))

        // Privacy options entry only when the consent SDK requires it
        if (ConsentManager.consentInformation.privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
    lazycolumn.item(null, null, c1.a_2(1984414156, PrivacyOptionsItem(activity), true))
        }

    // The version item is always last. With the privacy entry the list holds eight items; without
    // it, seven.
    lazycolumn.item(null, null, c1.a_2(-1206901237, VersionItem(activity), true))
    }
    }
