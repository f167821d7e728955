/*
 * Shows an app-exit confirmation in one of three styles: a centered dialog, an alert dialog or a
 * bottom sheet. The style comes from the remote config key app_exit_style, read by
 * showAppExitDialog. The caller owns a MutableState<Boolean>; the caller sets it true to open the
 * exit prompt, and the style's handlers or the exit and cancel actions receive it to close it.
 * Each style adds a native ad only when the show_native_ad flag is on and the current activity is
 * not the ad SDK's full-screen AdActivity. Show and dismiss events go to AnalyticsHolder.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ads2.ExitStyle
import app.ads.ExitConfirmTracked as CenterDialogExitAction
import app.ads.ExitCancelTracked as CenterDialogCancelAction
import app.ads.ExitConfirmUntracked as BottomSheetExitAction
import app.ads.ExitConfirmTrackedAlt as AlertDialogExitAction
import app.ads.ExitCancelTrackedAlt as AlertDialogCancelAction
import analytics.AnalyticsHolder
import com.evrovex.livewallpaper.R
import com.google.android.gms.ads.AdActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

// ── Center dialog ─────────────────────────────────────────────────────────────

@Composable
private fun showCenterExitDialog(
    shouldShowAppExitDialog: MutableState<Boolean>,
) {
    val context = LocalContext.current
    // When the flag is false nothing is composed, so the Dialog leaves composition and closes.
    if (shouldShowAppExitDialog.value) {
        // Logged once per showing: the effect restarts only when the flag turns true again.
        LaunchedEffect(Unit) { AnalyticsHolder.getInstance().logEvent(null, "q_app_exit_dialog_show") }
        // Back press and outside taps both go to AppExitDismissAction, which logs the dismiss
        // event.
        Dialog(
            onDismissRequest = AppExitDismissAction,
            properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true ),
        ) {
            Column {
                // IsFullScreenContentAdShown goes through findActivity, so this throws if the
                // composition's context does not wrap an Activity.
                if (!IsFullScreenContentAdShown(context, "ADMOB_NATIVE_APP_EXIT") && FirebaseRemoteConfig.getInstance().getBoolean("show_native_ad")) {
                    AdmobNativeAdForAppExit(
                        Modifier.fillMaxWidth().background(Color.White),
                        R.layout.native_ad_admob_medium_bottom,
                        "ADMOB_NATIVE_APP_EXIT",
                        "ca-app-pub-0000000000000000/0000000000",
                    )
                    Spacer(modifier = Modifier.padding(8.dp))
                }
                OutlinedButton(
                    onClick = CenterDialogExitAction(context, shouldShowAppExitDialog),
                    modifier = Modifier.fillMaxWidth(),
                    shape = ButtonDefaults.shape,
                ) {
                    Text(stringResource(R.string.common_exit))
                }
                Spacer(modifier = Modifier.padding(8.dp))
                // remember keyed on the state object keeps one cancel action instance across
                // recompositions until a different MutableState is passed in.
                Button(
                    onClick = remember(shouldShowAppExitDialog) { CenterDialogCancelAction(shouldShowAppExitDialog) },
                    modifier = Modifier.fillMaxWidth(),
                    shape = ButtonDefaults.shape,
                ) {
                    Text(stringResource(R.string.common_cancel))
                }
            }
        }
    }
}

// ── Bottom sheet ──────────────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun showBottomSheetExitDialog(
    shouldShowAppExitDialog: MutableState<Boolean>,
) {

    val context = LocalContext.current

    // insetsVisible is only read, so it stays true and the sheet opens without a partially
    // expanded stop.
    var insetsVisible = remember { mutableStateOf(true) }
    var navVisible = remember { mutableStateOf(true) }

    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = insetsVisible.value)

    // Same gating as the center dialog: clearing the flag removes the sheet from composition.
    if (shouldShowAppExitDialog.value) {

        ModalBottomSheet(
            onDismissRequest = {
                shouldShowAppExitDialog.value = false
            },
            sheetState = sheetState,
            contentWindowInsets = { if (navVisible.value) {

                // Zero insets let the sheet's content reach under the system bars; the exit
                // button's 72dp bottom padding is then the only space below it.
                WindowInsets(0, 0, 0, 0)

            } else {

                // Default sheet insets are used only once navVisible is false.
                BottomSheetDefaults.windowInsets

            } }

        ) {

            if (!IsFullScreenContentAdShown(context, "ADMOB_NATIVE_APP_EXIT") && FirebaseRemoteConfig.getInstance().getBoolean("show_native_ad")) {
                AdmobNativeAdForAppExit(
                    Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                    R.layout.native_ad_admob_medium_bottom,
                    "ADMOB_NATIVE_APP_EXIT",
                    "ca-app-pub-0000000000000000/0000000000",
                )
            }

            Button(
                onClick = BottomSheetExitAction(context, shouldShowAppExitDialog),
                modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 72.dp),
                shape = ButtonDefaults.shape,
            ) {
                Text(stringResource(R.string.common_exit))
            }

        }

    }

}

/**
 * Alert-dialog style: the ad condition is checked separately in title and text, so the wording
 * moves depending on whether the ad is shown.
 */
@Composable
private fun showNativeAdDialog(
    showDialog: MutableState<Boolean>
) {
    val context = LocalContext.current
    if (showDialog.value) {
        LaunchedEffect(Unit) { AnalyticsHolder.getInstance().logEvent(null, "q_app_exit_dialog_show") }
        // Unlike the center dialog, dismissing here both logs the event and clears the flag.
        AlertDialog(
            onDismissRequest = {
                AnalyticsHolder.getInstance().logEvent(null, "q_app_exit_dialog_dismiss")
                showDialog.value = false
            },
            confirmButton = {
                TextButton(onClick = AlertDialogExitAction(context, showDialog)) {
                    Text(stringResource(R.string.common_exit))
                }
            },
            dismissButton = {
                TextButton(onClick = remember(showDialog) { AlertDialogCancelAction(showDialog) }) {
                    Text(stringResource(R.string.common_cancel))
                }
            },
            title = {
                if (!IsFullScreenContentAdShown(context, "ADMOB_NATIVE_APP_EXIT") && FirebaseRemoteConfig.getInstance().getBoolean("show_native_ad")) {
                    // With the ad shown, the exit text becomes the title and the ad fills the
                    // body.
                    Text(stringResource(R.string.common_app_exit_text))
                } else {
                    // Without the ad, the title string heads the dialog and the exit text moves to
                    // the body, so the exit text appears exactly once in either case.
                    Text(stringResource(R.string.common_app_exit_title))
                }
            },
            text = {
                if (!IsFullScreenContentAdShown(context, "ADMOB_NATIVE_APP_EXIT") && FirebaseRemoteConfig.getInstance().getBoolean("show_native_ad")) {
                    AdmobNativeAdForAppExit(
                        Modifier.fillMaxWidth().background(Color.White),
                        R.layout.native_ad_admob_medium_bottom,
                        "ADMOB_NATIVE_APP_EXIT",
                        "ca-app-pub-0000000000000000/0000000000",
                    )
                } else {
                    Text(stringResource(R.string.common_app_exit_text))
                }
            }
        )
    }
}

// ── Entry point ───────────────────────────────────────────────────────────────

@Composable
fun showAppExitDialog(shouldShowAppExitDialog: MutableState<Boolean>) {
    // valueOf needs the exact, case-sensitive enum name. For example, "BOTTOM_SHEET" selects the
    // sheet, while "bottom_sheet" or an empty value throws and falls back to DIALOG.
    val style: ExitStyle = try {
        ExitStyle.valueOf(FirebaseRemoteConfig.getInstance().getString("app_exit_style"))
    } catch (e: Exception) {
        ExitStyle.DIALOG
    }

    // The style is read again on every recomposition, so a config value that changes while the app
    // runs can switch styles.
    when (style) {
        ExitStyle.DIALOG -> showCenterExitDialog(shouldShowAppExitDialog)
        ExitStyle.NATIVE_AD -> showNativeAdDialog(shouldShowAppExitDialog)
        ExitStyle.BOTTOM_SHEET -> showBottomSheetExitDialog(shouldShowAppExitDialog)
    }
}

// True while a full-screen ad's activity is in front; the exit dialog then leaves its native ad out.
fun IsFullScreenContentAdShown(context: Context, placementName: String): Boolean =
    context.findActivity() is AdActivity

// Walks up the ContextWrapper chain until an Activity is found.
fun Context.findActivity(): Activity {
    var context = this
    // Each step unwraps one ContextWrapper level. For example, a ContextThemeWrapper around an
    // Activity returns the Activity on the second pass.
    while (context is ContextWrapper) {
        // An Activity is itself a ContextWrapper, so this check has to come before unwrapping.
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    // Reached when the chain ends at a context that is neither a wrapper nor an Activity, as with
    // a context taken from the application.
    throw IllegalStateException("Permissions should be called in the context of an Activity")
}
