package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/** The app's one preferences DataStore (settings, locale, onboarding, favourites, ad and referrer state). */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/** The saved app locale, read at launch and written when a language is chosen. */
val languageKey = stringPreferencesKey("language")
/**
 * countryKey and variantKey are kept with languageKey as parts of the saved locale.
 */
val countryKey = stringPreferencesKey("country")
val variantKey = stringPreferencesKey("variant")
