/*
 * Turns a stream of stored preferences into a stream of supported locales. Collecting it collects
 * the upstream through a wrapping collector that maps each preferences value to one Locale and
 * emits it downstream. Missing language, country or variant keys are each filled from the device
 * default locale on their own, so a stored language can pair with the default country.
 */
package app.guide

import androidx.datastore.preferences.core.Preferences
import app.datastore.countryKey
import app.datastore.languageKey
import app.datastore.variantKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class LocaleFlow(
    private val upstream: Flow<Preferences>
) : Flow<Locale> {
    override suspend fun collect(collector: FlowCollector<Locale>) {
        upstream.collect(LocaleFlowCollector(collector))
    }

    class LocaleFlowCollector(
        private val downstream: FlowCollector<Locale>
    ) : FlowCollector<Preferences> {
        /**
         * For example, a stored language de with no country takes the default country, say US. The
         * first de-US entry in list order with the same variant wins, otherwise any de-US entry,
         * then de with that variant, then any de entry.
         */
        override suspend fun emit(prefs: Preferences) {
            var lang: String? = prefs[languageKey]
            var country: String? = prefs[countryKey]
            var variant: String? = prefs[variantKey]
            if (lang == null) {
                lang = Locale.getDefault().language
            }
            if (country == null) {
                country = Locale.getDefault().country
            }
            if (variant == null) {
                variant = Locale.getDefault().variant
            }
            // Best match first, then looser matches, then the first supported locale
            val selected = SupportedLocales.find {
                it.language == lang &&
                it.country == country &&
                it.variant == variant
            } ?: SupportedLocales.find {
                it.language == lang && it.country == country
            } ?: SupportedLocales.find {
                it.language == lang && it.variant == variant
            } ?: SupportedLocales.find {
                it.language == lang
            } ?: SupportedLocales.first()
            downstream.emit(selected)
        }
    }
}
