/*
 * DataStore key holding the first-open time in epoch millis.
 */
package app.ads2

import androidx.datastore.preferences.core.longPreferencesKey

object FirstOpenPrefsKeys {
    val firstOpenKey = longPreferencesKey("ds_key_app_first_open")
}
