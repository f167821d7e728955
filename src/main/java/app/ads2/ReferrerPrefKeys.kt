/*
 * DataStore keys for the query-done flag and for the installer and utm source saved after a
 * successful query.
 */
package app.ads2

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object ReferrerPrefKeys {
    val HAD_QUERY_KEY = booleanPreferencesKey("ds_key_had_query_install_referrer")
    val INSTALLER_KEY = stringPreferencesKey("ds_key_installer")
    val UTM_SOURCE_KEY = stringPreferencesKey("ds_key_utm_source")
}
