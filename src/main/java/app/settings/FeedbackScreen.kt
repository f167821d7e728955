/*
 * Shows a feedback form and, on submit, builds an email from the typed reply plus app, device,
 * screen, locale and timezone details, then passes it to a mail app through a mailto intent. The
 * form sits inside a modal bottom sheet layout. After each submit attempt, whether the mail app
 * opened or not, a coroutine shows the sheet. The reply text is held in saveable state: it enables
 * the button and is read at click time to build the body. If no mail app is found or launching
 * fails, the error is logged to analytics and shown in a toast.
 */
package app.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import analytics.AnalyticsHolder
import app.ads.TopBarWithBackPrimary
import com.evrovex.livewallpaper.R
import ui.theme.FontTokens
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.TimeZone
import kotlin.math.min

/**
 * The opt-in is required because ModalBottomSheetLayout and its state API are marked experimental
 * in the material library.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FeedbackScreen(
    onBack: () -> Unit,
) {
    // The composition's context; the click handler casts it to Activity to read display metrics
    // and to start the intent, so this screen must be hosted in an Activity.
    val activity = LocalContext.current
    // rememberSaveable keeps the draft through configuration changes such as rotation; it starts
    // empty, so the submit button starts disabled.
    var reply by rememberSaveable { mutableStateOf("") }

    // The scope is tied to this composition; it is needed because show() is a suspend function and
    // the button's onClick is not.
    val coroutineScope = rememberCoroutineScope()
    // Starting hidden means only the form is visible when the screen opens.
    val modalSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    ModalBottomSheetLayout(
        sheetContent = {
            LazyColumn(
                modifier = Modifier.padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The sheet's single item receives the same sheet state, back callback and
                // coroutine scope the screen itself uses.
                item { FeedbackThanksSheet(modalSheetState, onBack, coroutineScope) }
            }
        },
        sheetState = modalSheetState,
    ) {
        // Only the top system-bar inset is applied, so the content is padded below the status bar
        // but not above the navigation bar.
        Scaffold(
            topBar = {
                TopBarWithBackPrimary(onBack = onBack)
            },
            contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Top),
            content = { innerPadding ->
                Column(
                    modifier = Modifier
                        .padding(innerPadding)
                        .padding(20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.feedback_question),
                        color = MaterialTheme.colorScheme.primary,
                        style = FontTokens.headlineTextStyle,
                    )
                    Spacer(Modifier.height(20.dp))
                    // Each keystroke writes back into reply, which recomposes the screen and
                    // re-evaluates the button's enabled flag below.
                    OutlinedTextField(
                        value = reply,
                        onValueChange = { reply = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { FeedbackFieldLabel() },
                    )
                    Spacer(Modifier.height(5.dp))

                    // The click runs in a fixed order: log the submit event, set the sent flag,
                    // build the body, try to launch the mail app, then show the sheet whatever the
                    // outcome. The button is enabled only while reply has a non-whitespace
                    // character.
                    Button(modifier = Modifier.size(320.dp, 48.dp),
                        onClick = {
                            AnalyticsHolder.firebaseAnalytics.logEvent("q_feedback_screen_submit", null)
                            AppFlags.feedbackSent = true

                            // send via email
                            val emailRecipient = "feedback@support.example"
                            val confirmedBody = reply.let { initialBody ->
                                val versionName = "1.0.4"
                                // These fixed values are copied verbatim into the appended details
                                // line.
                                val versionCode = 202404200
                                val deviceManufacturer: String = Build.MANUFACTURER
                                val deviceModel: String = Build.MODEL
                                val androidOsVersionName: String = Build.VERSION.RELEASE
                                val androidOsVersionCode: Int = Build.VERSION.SDK_INT

                                //Screen size
                                val dm = DisplayMetrics()
                                (activity as Activity).windowManager.defaultDisplay.getMetrics(dm)
                                // Width and height come from the metrics filled in just above, so
                                // a 1080 by 2340 display yields "Screen 1080x2340" in the body.
                                val width = dm.widthPixels
                                val height = dm.heightPixels

                                //Language
                                val language = Locale.getDefault().toString()

                                //Timezone
                                val timezoneName = TimeZone.getDefault()
                                    .getDisplayName(false, TimeZone.SHORT)
                                // The short display name and the zone id are both appended, for
                                // example "PST America/Los_Angeles", after the language tag such
                                // as "en_US".
                                val timezone = TimeZone.getDefault().id

                                "$initialBody\n\n\n(App v$versionName $versionCode, Model $deviceManufacturer $deviceModel, OS v$androidOsVersionName $androidOsVersionCode, Screen ${width}x$height, $language, $timezoneName $timezone)"
                            }
                            try {
                                // ACTION_SENDTO with a bare mailto: URI limits the handlers to
                                // email apps. The recipient must be an array for EXTRA_EMAIL, and
                                // the app name resource is used as the subject.
                                val intent = Intent(Intent.ACTION_SENDTO).apply {
                                    data = Uri.parse("mailto:")
                                    putExtra(Intent.EXTRA_EMAIL, arrayOf(emailRecipient))
                                    putExtra(
                                        Intent.EXTRA_SUBJECT,
                                        activity.getString(R.string.app_name),
                                    )
                                    putExtra(Intent.EXTRA_TEXT, confirmedBody)
                                }
                                // resolveActivity returns null when no installed app handles the
                                // intent; throwing here sends that case into the same catch as a
                                // failure from startActivity.
                                if (intent.resolveActivity(activity.packageManager) == null)
                                    throw Exception("No application found to resolve the mail")

                                activity.startActivity(intent)
                            } catch (exc: Exception) {
                                // The message is cut to at most 100 characters, so a 150-character
                                // message keeps only its first 100; a null message becomes
                                // "blank".
                                val messageTrimmed =
                                    exc.message?.substring(0, min(exc.message!!.length, 100))
                                        ?: "blank"
                                // The failure event carries the full composed body and the trimmed
                                // error message as its two parameters.
                                AnalyticsHolder.firebaseAnalytics.logEvent(
                                    "q_app_send_mail_fail",
                                    bundleOf(
                                        "param1" to confirmedBody,
                                        "param2" to messageTrimmed
                                    )
                                )
                                // The toast shows the untrimmed exception message, not the
                                // 100-character version sent to analytics.
                                Toast.makeText(
                                    activity,
                                    exc.message,
                                    Toast.LENGTH_LONG,
                                ).show()
                            }

                            coroutineScope.launch {
                                // half-expanded when the sheet supports it, otherwise fully expanded
                                modalSheetState.show()
                            }
                        },
                        enabled = reply.isNotBlank(),
                    ) { SubmitButtonContent() }
                    Spacer(Modifier.height(1.dp))

                }
            }
        )
    }
}
