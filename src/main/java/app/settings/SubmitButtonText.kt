package app.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ui.theme.FontTokens
import com.evrovex.livewallpaper.R

@Composable
fun SubmitButtonText() {
            // Mirrors ConfirmButtonText except for the string resource; change both together.
            Text(
                stringResource(R.string.feedback_submit),
                color = MaterialTheme.colorScheme.onPrimary,
                style = FontTokens.button,
            )
}
