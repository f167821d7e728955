package app.ads2

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.common.AppUtils

object ReferrerPrefKeys {
    /**
     * Stays false until the referrer has been fully handled once.
     */
    val HAD_QUERY_KEY = booleanPreferencesKey("ds_key_had_query_install_referrer")
    val INSTALLER_KEY = AppUtils.createNamedKey("ds_key_installer")
    val UTM_SOURCE_KEY = AppUtils.createNamedKey("ds_key_utm_source")
}
