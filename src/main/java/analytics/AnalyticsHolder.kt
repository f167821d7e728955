package analytics

import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's one event logger: Firebase Analytics and Facebook app events, both set at app start.
 * Callers reach it through `getInstance()`, `get()` or `getAnalytics()`, with the parameters on
 * either side of the name.
 */
object AnalyticsHolder {
    /**
     * Both are lateinit. Any log or property call that runs before app start assigns them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var appEventsLogger: AppEventsLogger

    @JvmStatic
    fun getInstance(): AnalyticsHolder = this

    fun get(): AnalyticsHolder = this

    fun getAnalytics(): FirebaseAnalytics = firebaseAnalytics

    fun logEvent(params: Bundle?, name: String) = firebaseAnalytics.logEvent(name, params)

    /**
     * Makes the same call as the overload above; only the argument order differs.
     */
    fun logEvent(name: String, params: Bundle?) = firebaseAnalytics.logEvent(name, params)

    fun setUserProperty(name: String, value: String?) = firebaseAnalytics.setUserProperty(name, value)
}
