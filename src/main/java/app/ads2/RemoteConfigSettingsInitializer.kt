/*
 * Builder hook that sets the Remote Config minimum fetch interval in seconds.
 */
package app.ads2

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

val RemoteConfigSettingsInitializer: (FirebaseRemoteConfigSettings.Builder) -> Unit = {
    it.minimumFetchIntervalInSeconds = 720L
}
