package app.guide

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A locale button's label: the content lambda for one row of the chooser. */
fun LocaleButtonContent(index: Int): @Composable RowScope.() -> Unit = {
    // Shows the language name, adding the variant in parentheses only when it is non-blank.
    // Matching lineHeight and fontSize keeps the button height fixed.
    Text(if (SupportedLocales[index].displayVariant.isBlank()) SupportedLocales[index].displayLanguage else "${SupportedLocales[index].displayLanguage}(${SupportedLocales[index].displayVariant})", modifier = Modifier.padding(vertical = 10.dp), fontSize = 18.sp, lineHeight = 18.sp)
}
