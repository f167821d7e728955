package app.ads

import analytics.AnalyticsHolder

// ── Top-level handler for the AppExitDialog's onDismiss action ────────────────
object AppExitDismissAction: () -> Unit {

    /**
     * This only logs the dismiss. shouldShowAppExitDialog is left unchanged.
     */
    override fun invoke() {
        AnalyticsHolder.getInstance().logEvent(null, "q_app_exit_dialog_dismiss")
    }

}
