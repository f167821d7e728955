package app.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.theme.FontTokens
import com.evrovex.livewallpaper.R
import kotlinx.coroutines.CoroutineScope

/** The thank-you sheet shown after a feedback submit. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FeedbackContent2(
    state : ModalBottomSheetState,
    onConfirm : () -> Unit,
    scope: CoroutineScope,
    ) {
            // Row holding a weighted spacer and the close button
            Row {
            // The weighted spacer takes the row's free width and pushes the close button to the
            // end.
            Spacer(Modifier.weight(1f))
            // The close button launches ConfirmAction, which hides the sheet.
            IconButton(onClick = ConfirmAction(state, scope), content = FeedbackComposables.closeIcon)
            }
    Image(
        painterResource(R.mipmap.ic_done),
        null,
    )
    // The same 20f gap is used before the thanks text and around the submit button.
    val spacing = 20f
    Spacer(Modifier.height(spacing.dp))
    Text(
        stringResource(R.string.feedback_thanks),
        textAlign = TextAlign.Center,
        style = FontTokens.title,
    )
    // A smaller 10f gap separates the two text lines.
    Spacer(Modifier.height(10f.dp))
    Text(
        stringResource(R.string.feedback_better),
        textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(spacing.dp))
    // A tap runs SubmitAction: it logs the event, launches state.hide(), then calls onConfirm.
    Button(
        SubmitAction(state, onConfirm, scope),
        Modifier.size(320f.dp, 48f.dp),
        content = FeedbackComposables.confirmButton,
    )
    Spacer(Modifier.height(spacing.dp))
    }
