/*
 * Shows a modal dialog with a spinner and a message that the user cannot dismiss. The dialog stays
 * up as long as the caller keeps WaitingDialog in composition, and it closes when the caller stops
 * emitting it.
 */
package app.ads

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.evrovex.livewallpaper.R
import ui.theme.FontTokens

/**
 * Back presses and outside taps are both disabled, so onDismissRequest is not triggered by either.
 * The caller must close the dialog by removing it from composition.
 */
@Composable
fun WaitingDialog(
    @StringRes messageId: Int = R.string.common_waiting,
    onDismissRequest: () -> Unit,
) {
    // Neither back press nor an outside tap dismisses the dialog
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        // The background is applied before the padding, so the rounded card covers the full 170dp
        // square. That leaves a 130dp square for the spinner box and the message beneath it.
        Column(
            modifier = Modifier
                .size(170.dp, 170.dp)
                .background(MaterialTheme.colorScheme.onPrimary, RoundedCornerShape(10.dp))
                .padding(20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The padding sits inside the 100dp size, so the content area is 100 − 2×20 = 60dp
            // square.
            Box(
                modifier = Modifier.size(100.dp).padding(20.dp),
                contentAlignment = Alignment.Center,
            ) {
                // fillMaxSize fills that 60dp area, so the spinner is drawn as a 60dp circle with
                // a 6dp stroke.
                CircularProgressIndicator(modifier = Modifier.fillMaxSize(), strokeWidth = 6.dp)
            }

            // The message id is resolved to a string on each composition and styled with
            // FontTokens rather than MaterialTheme typography.
            Text(
                text = stringResource(messageId),
                style = FontTokens.typography.bodyLarge,
            )
        }
    }
}
