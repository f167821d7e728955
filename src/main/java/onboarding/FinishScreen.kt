/*
 * Shows the last onboarding step: a headline and a start button, centred on the theme background.
 * Pressing the button launches a coroutine that writes true under the guide-completed key in the
 * app DataStore and only then calls onFinish, so the flag is stored before the screen is left. The
 * system back gesture goes to onBack instead of the default back handling.
 */
package onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import app.datastore.dataStore
import com.evrovex.livewallpaper.R
import com.evrovex.livewallpaper.activity.guideCompletedKey
import kotlinx.coroutines.launch
import ui.theme.FontTokens

/** Last onboarding step: back returns to the guide; finishing saves the guide as completed, then leaves. */
@Composable
fun FinishScreen(onBack: () -> Unit, onFinish: () -> Unit) {
    val context = LocalContext.current
    // The scope belongs to this composable, so a save still running is cancelled if the screen
    // leaves the composition.
    val scope = rememberCoroutineScope()
    BackHandler(onBack = onBack)
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.finish_title), color = MaterialTheme.colorScheme.primary, style = FontTokens.headlineTextStyle)
        Button(
            onClick = {
                scope.launch {
                    // edit suspends until the change is written, which is why onFinish is called
                    // after it inside the same coroutine.
                    context.dataStore.edit { it[guideCompletedKey] = true }
                    onFinish()
                }
            },
            modifier = Modifier.padding(vertical = 50.dp).size(320.dp, 56.dp),
        ) {
            Text(stringResource(R.string.finish_start))
        }
    }
}
