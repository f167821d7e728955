/*
 * Draws a welcome screen with a title, slogan and preview image, a continue button, and an
 * acceptance checkbox beside agreement text whose policy and terms spans open links. One saved
 * boolean ties them together: the checkbox writes it, and the button is enabled only while it is
 * true. Back presses, the continue button, checkbox changes and link taps each log an analytics
 * event before acting. Navigation is left to the two callbacks, which default to no-op objects.
 */
package app.guide

import analytics.Analytics
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrovex.livewallpaper.R
import java.util.Locale
import util.openUrl

@Composable
fun WelcomeScreen(
    onLanguageClick: () -> Unit = EmptyLanguageAction,
    onContinueClick: () -> Unit = EmptyContinueAction
) {
    // Read here in composable scope because the link click lambda runs later, outside composition,
    // where LocalContext cannot be read.
    val context = LocalContext.current
    // Saved across configuration changes and process recreation; the initializer runs only when no
    // saved value exists, so the box starts checked.
    var accepted by rememberSaveable(init = AcceptedStateInitializer)

    // Back from the welcome screen returns to the language selection
    BackHandler {
        // The handler intercepts the system back press, so with the default no-op callback a back
        // press only logs and the screen stays.
        Analytics.getInstance().logEvent(null, "q_welcome_screen_goto_language")
        onLanguageClick()
    }

    // Stacks the content area, the button, a spacer, the checkbox row and a bottom spacer.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.onPrimary),
        verticalArrangement = Arrangement.f,
        horizontalAlignment = Alignment.k
    ) {
        // The weight gives this column all height left after the button, row and spacers are
        // measured, which pushes them to the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.f,
            horizontalAlignment = Alignment.k
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.e,
                horizontalAlignment = Alignment.k
            ) {
                // Locale.ROOT keeps the uppercasing independent of the device language, so
                // locale-specific case rules cannot change the title.
                Text(
                    text = stringResource(R.string.app_name_short).uppercase(Locale.ROOT),
                    modifier = Modifier.padding(horizontal = 30.dp),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.i,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(R.string.welcome_slogan),
                    modifier = Modifier.padding(horizontal = 40.dp, vertical = 20.dp),
                    color = Color.c,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.h
                )
            }
            // The card clips the preview to 10dp rounded corners.
            Card(
                modifier = Modifier.padding(20.dp),
                shape = RoundedCornerShape(10.dp)
            ) {
                // A null content description marks the image as decorative for accessibility
                // services.
                Image(
                    painter = painterResource(R.drawable.welcome_preview),
                    contentDescription = null
                )
            }
        }
        // Disabled whenever the box is unchecked, so continuing requires acceptance; clicks log
        // first, then hand off to the caller.
        Button(
            onClick = {
                Analytics.getInstance().logEvent(null, "q_welcome_screen_continue")
                onContinueClick()
            },
            modifier = Modifier.size(320.dp, 56.dp),
            enabled = accepted,
            shape = ButtonDefaults.shape,
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
            elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp, pressedElevation = 0.dp)
        ) {
            Text(text = stringResource(R.string.welcome_continue))
        }
        Spacer(Modifier.height(20.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            horizontalArrangement = Arrangement.a,
            verticalAlignment = Alignment.i
        ) {
            // The new checked value goes into the event bundle and then into the saved state,
            // which recomposes the button with the matching enabled flag.
            Checkbox(
                checked = accepted,
                onCheckedChange = { checked ->
                    val bundle = Bundle()
                    bundle.putBoolean("param1", checked)
                    Analytics.getInstance().logEvent(bundle, "q_welcome_screen_accept")
                    accepted = checked
                },
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colorScheme.primary,
                    uncheckedColor = MaterialTheme.colorScheme.secondary
                )
            )
            // Agreement text with tagged links to the privacy policy and the terms
            val text = buildAnnotatedString {
                // Builds four segments in order: plain text, policy link, plain text, terms link.
                append(stringResource(R.string.welcome_text_1))
                // The annotation covers everything appended until the matching pop, and the style
                // inside colours only that same span.
                pushStringAnnotation(tag = "policy", annotation = "https://app-site.example/privacy-policy")
                withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) {
                    append(stringResource(R.string.welcome_text_2))
                }
                // Closing the annotation here keeps the following plain text from being tagged as
                // the policy link.
                pop()
                append(stringResource(R.string.welcome_text_3))
                pushStringAnnotation(tag = "terms", annotation = "https://app-site.example/terms")
                withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) {
                    append(stringResource(R.string.welcome_text_4))
                }
                // Closes the terms annotation.
                pop()
            }
            // The click reports a character offset, which is checked against each tag's range.
            ClickableText(
                text = text,
                style = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onBackground),
                onClick = { offset ->
                    text.getStringAnnotations(tag = "policy", start = offset, end = offset).firstOrNull()?.let {
                        // For example, if the first segment is 10 characters and the second 12,
                        // offset 15 lies in the policy range 10 to 22 and matches, while offset 5
                        // matches neither tag and the tap does nothing.
                        Analytics.getInstance().logEvent(null, "q_welcome_screen_policy")
                        // The annotation item is the link string attached when the span was
                        // pushed.
                        openUrl(context, it.item)
                    }
                    text.getStringAnnotations(tag = "terms", start = offset, end = offset).firstOrNull()?.let {
                        // The two tagged ranges do not overlap, so at most one of these branches
                        // runs per tap.
                        Analytics.getInstance().logEvent(null, "q_welcome_screen_terms")
                        openUrl(context, it.item)
                    }
                }
            )
        }
        // Keeps the checkbox row clear of the bottom edge.
        Spacer(Modifier.height(30.dp))
    }
}
