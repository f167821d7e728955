package app.ads2

/** How the exit confirmation is shown; remote config `app_exit_style` names one. */
enum class ExitStyle { DIALOG, NATIVE_AD, BOTTOM_SHEET }
