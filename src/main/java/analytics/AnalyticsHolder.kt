package analytics

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's one event logger: Firebase Analytics and Facebook app events, both set at app start. */
object AnalyticsHolder {
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var appEventsLogger: AppEventsLogger
}
