/*
 * Applies a picked locale through setAppLocale, starts its background data store save without
 * waiting, then writes it to the shared state.
 */
package app.guide

import android.content.Context
import androidx.compose.runtime.MutableState
import java.util.Locale

class LocaleSelectHandler(
    private val context: Context,
    private val localeState: MutableState<Locale>
) : Function1<Locale, Unit> {
    override fun invoke(locale: Locale) {
        setAppLocale(context, locale)
        saveLanguageSettingToDataStore(locale)
        localeState.value = locale
    }
}
