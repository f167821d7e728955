/*
 * Builds the language selection screen as one full-size column: a top spacer, a bold centered
 * title, a weighted area holding the locale chooser, and a fixed-size Next button above a bottom
 * spacer. The screen holds no state of its own. The MutableState holders passed in are shared with
 * the chooser's select handler and the button's click handler, so writes made there recompose this
 * content. progressState is read twice per composition, once for the chooser and once to enable
 * the button, so both follow the same flag.
 */
package app.guide

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import java.util.Locale

class LanguageScreenContent(
    private val activity: Activity,
    private val progressState: MutableState<Boolean>,
    private val selectedLocale: MutableState<Locale>,
    private val adShowingState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val lifecycle: Lifecycle,
    private val onNext: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Each call on the Modifier companion returns a new modifier, so this empty base can be
        // reused for the spacers, title, chooser area and button.
        val modifier = Modifier
        Column(
            modifier.fillMaxSize().background(MaterialTheme.colorScheme.onPrimary, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier.height(40.dp))
            val top = modifier.padding(20.dp)
            Text(
                stringResource(com.evrovex.livewallpaper.R.string.language_title),
                top,
                MaterialTheme.colorScheme.primary,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 30.sp
            )
            // The weight gives this inner column all the height left after the spacers, title and
            // button, so the button keeps its place at the bottom whatever the chooser's own
            // height.
            Column(modifier.weight(1.0f), Arrangement.Top, Alignment.Start) {
                // The chooser gets the current values, so a change to progressState or
                // selectedLocale recomposes this content with the new values.
                LocaleChooser(
                    progressState.value,
                    selectedLocale.value,
                    LocaleSelectedHandler(activity, selectedLocale)
                )
            }
            // Padding comes before size, so the 320 by 56 dp button sits inside a 20 dp margin and
            // takes about 360 by 96 dp of the column, within the parent's constraints.
            val buttonModifier = modifier.padding(20.dp).size(320.dp, 56.dp)
            // The button is disabled while the flag is set
            val enabled = !progressState.value
            // The click handler gets the MutableState objects, not their values, so the ad gate
            // can set the progress, loading and ad flags.
            Button(
                NextButtonClickHandler(
                    activity,
                    progressState,
                    adShowingState,
                    loadingState,
                    errorState,
                    lifecycle,
                    onNext
                ),
                buttonModifier,
                enabled,
                ButtonDefaults.shape
            ) {
                // The state holder, not its value, is passed so the label reads the flag itself.
                NextButtonContent(progressState)
            }
            Spacer(modifier.height(50.dp))
        }
    }
}
