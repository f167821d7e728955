package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's one Remote Config accessor, reached through any of its four getters; one caller imports
 * `instance` as `remoteConfig()`.
 */
object RemoteConfigProvider {
    @JvmStatic
    fun getInstance(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    fun instance(): FirebaseRemoteConfig = getInstance()

    fun getConfig(): FirebaseRemoteConfig = getInstance()

    fun get(): FirebaseRemoteConfig = getInstance()
}
