package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's one Remote Config accessor. Callers also reach it as `util.RemoteConfigProvider`,
 * `app.core.RemoteConfigProvider`, `ad.config.RemoteConfigHolder`, `remote.RemoteConfigs`, `config.RemoteConfig`,
 * `config.remoteConfig()` and `cloud.CloudUtils`.
 */
object RemoteConfigProvider {
    @JvmStatic
    fun getInstance(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    fun instance(): FirebaseRemoteConfig = getInstance()

    fun getConfig(): FirebaseRemoteConfig = getInstance()

    fun get(): FirebaseRemoteConfig = getInstance()
}
