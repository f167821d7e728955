package app

import android.app.Activity

/** App-wide holders; the guide starts the session and binds it to the activity showing it. */
object AppGlobals {
    val sessionManager = SessionManager()

    class SessionManager {
        val session = Session()
        // Holds only the last bound activity; bind replaces it without any check.
        var activity: Activity? = null

        fun bind(activity: Activity) {
            this.activity = activity
        }
    }

    class Session {
        /**
         * Stays 0 until start() runs. start() records wall-clock milliseconds, and each later call
         * overwrites the value.
         */
        var startTime = 0L

        fun start() {
            startTime = System.currentTimeMillis()
        }
    }
}
