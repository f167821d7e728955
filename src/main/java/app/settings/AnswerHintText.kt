package app.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evrovex.livewallpaper.R

@Composable
fun AnswerHintText() {
            // Unlike the button labels, no font token is passed, so the default text style
            // applies.
            Text(
                stringResource(R.string.feedback_answer_hint),
                color = MaterialTheme.colorScheme.onBackground,
            )
}
