package app.guide

import androidx.datastore.preferences.core.edit
import app.core.ApplicationHolder
import app.datastore.countryKey
import app.datastore.dataStore
import app.datastore.languageKey
import app.datastore.variantKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale

fun saveLanguageSettingToDataStore(
    locale: Locale
) {
    // Fire-and-forget: the caller returns before the write completes, so an immediate read may
    // still see the old setting.
    GlobalScope.launch(Dispatchers.IO) {
        // If the application is not set yet, the launched coroutine throws and the caller is never told.
        ApplicationHolder.application
            .dataStore
            .edit { prefs ->
                prefs[languageKey] = locale.language
                prefs[countryKey] = locale.country
                prefs[variantKey] = locale.variant
            }
    }
}
