package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's one Remote Config accessor. Some callers import it under another name (RemoteConfigHolder,
 * RemoteConfigs, RemoteConfig, CloudUtils) or import `instance` as `remoteConfig()`.
 */
object RemoteConfigProvider {
    @JvmStatic
    fun getInstance(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    fun instance(): FirebaseRemoteConfig = getInstance()

    fun getConfig(): FirebaseRemoteConfig = getInstance()

    fun get(): FirebaseRemoteConfig = getInstance()
}
