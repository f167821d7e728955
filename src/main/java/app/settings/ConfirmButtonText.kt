package app.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ui.theme.FontTokens
import com.evrovex.livewallpaper.R

@Composable
fun ConfirmButtonText() {
            // Same call as SubmitButtonText apart from the string resource; keep the two labels
            // matching.
            Text(
                stringResource(R.string.feedback_confirm),
                color = MaterialTheme.colorScheme.onPrimary,
                style = FontTokens.button,
            )
}
