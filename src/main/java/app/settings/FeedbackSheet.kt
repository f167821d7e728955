/*
 * Lays out the feedback thank-you sheet and two text pieces of the feedback form. The sheet shows
 * a top row with a close button at its end, then an image, a title, body text and a confirm
 * button. The close button's handler is ConfirmAction and the confirm button's is SubmitAction;
 * both get the sheet state and scope, and SubmitAction also gets onConfirm. Items after the Row go
 * into the caller's layout, so their stacking depends on it.
 */
package app.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evrovex.livewallpaper.R
import kotlinx.coroutines.CoroutineScope
import ui.theme.FontTokens

/** The thank-you sheet after a feedback submit. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FeedbackThanksSheet(state: ModalBottomSheetState, onConfirm: () -> Unit, scope: CoroutineScope) {
    Row {
        // The weighted spacer takes the free width and pushes the close button to the row's end.
        Spacer(Modifier.weight(1f))
        IconButton(onClick = ConfirmAction(state, scope)) { Icon(Icons.Filled.Close, null, Modifier.size(32.dp)) }
    }
    Image(painterResource(R.mipmap.ic_done), null)
    Spacer(Modifier.height(20.dp))
    Text(stringResource(R.string.feedback_thanks), textAlign = TextAlign.Center, style = FontTokens.title)
    Spacer(Modifier.height(10.dp))
    Text(stringResource(R.string.feedback_better), textAlign = TextAlign.Center)
    Spacer(Modifier.height(20.dp))
    Button(SubmitAction(state, onConfirm, scope), Modifier.size(320.dp, 48.dp)) {
        Text(stringResource(R.string.feedback_confirm), color = MaterialTheme.colorScheme.onPrimary, style = FontTokens.button)
    }
    Spacer(Modifier.height(20.dp))
}

@Composable
fun FeedbackFieldLabel() {
    Text(stringResource(R.string.feedback_answer_hint), color = MaterialTheme.colorScheme.onBackground)
}

@Composable
fun SubmitButtonContent() {
    // Drawn in onPrimary, like the confirm button's label.
    Text(stringResource(R.string.feedback_submit), color = MaterialTheme.colorScheme.onPrimary, style = FontTokens.button)
}
