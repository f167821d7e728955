package app.ads

import analytics.AnalyticsHolder as AnalyticsHelper

// ── Top-level handler for the AppExitDialog's onDismiss action ────────────────
object AppExitDismissAction: () -> Unit {

    /**
     * This only logs the dismiss. shouldShowAppExitDialog is left unchanged.
     */
    override fun invoke() {
        AnalyticsHelper.getInstance().logEvent(null, "q_app_exit_dialog_dismiss")
    }

}
