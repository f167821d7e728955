/*
 * Draws one row of the locale chooser as a button for SupportedLocales[index], passing that locale
 * to onSelect on click. The row equal to locale gets filled colors and elevation, the others
 * elevated ones; disabled blocks every click.
 */
package app.guide

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import java.util.Locale

class LocaleListItem(
    private val locale: Locale,
    private val disabled: Boolean,
    private val onSelect: (Locale) -> Unit
) {
    @Composable
    operator fun invoke(index: Int) {
        // The click action is remembered per onSelect and index, so recomposition reuses one
        // object.
        ElevatedButton(
            remember(onSelect, index) { LocaleSelectAction(index, onSelect) },
            Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
            !disabled,
            RoundedCornerShape(15),
            colors = if (locale == SupportedLocales[index]) ButtonDefaults.buttonColors() else ButtonDefaults.elevatedButtonColors(),
            elevation = if (locale == SupportedLocales[index]) ButtonDefaults.buttonElevation() else ButtonDefaults.elevatedButtonElevation(),
            content = LocaleButtonContent(index)
        )
    }
}
