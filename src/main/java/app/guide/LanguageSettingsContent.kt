package app.guide

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.util.Locale

/** The settings language picker: the locale grid under the Scaffold's padding. */
@Composable
fun LanguageSettingsContent(
    context: Context,
    selectedLocale: MutableState<Locale>,
    p1: PaddingValues,
) {
                // The modifier is built from the padding.
                Column(
                    Modifier.padding(p1).fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The first argument here is always false, unlike the language screen, which
                    // passes its isExpanded value.
                    LocaleChooser(
                        false,
                        selectedLocale.value,
                        LocaleSelectHandler(context, selectedLocale),
                    )
                }
}
