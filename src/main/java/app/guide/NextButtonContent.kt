/*
 * Draws the next button's label in bold 18sp text. When showProgress is true, it adds icon-sized
 * spacing after the label and then a spinner inside a 24dp box. Reading showProgress.value during
 * composition means the button recomposes each time that flag flips, so the spinner appears and
 * disappears with the state.
 */
package app.guide

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrovex.livewallpaper.R

@Composable
fun RowScope.NextButtonContent(
    showProgress: MutableState<Boolean>
) {
    Text(
        stringResource(id = R.string.language_next),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 18.sp
    )
    if (showProgress.value) {
        Spacer(Modifier.size(ButtonDefaults.IconSpacing))
        Box(
            modifier = Modifier.size(24.dp),
            contentAlignment = Alignment.Center
        ) {
            // The 24dp box caps the spinner's size, so showing it does not make the button taller.
            CircularProgressIndicator()
        }
    }
}
