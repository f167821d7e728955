/*
 * Handles a locale tap: applies it to the activity's resources, saves it on an IO coroutine, then
 * updates the observed state so the chooser recomposes.
 */
package app.guide

import android.app.Activity
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale

class LocaleSelectedHandler(
    val activity: Activity,
    val localeState: MutableState<Locale>
) : (Locale) -> Unit {
    override fun invoke(locale: Locale) {
        setAppLocale(activity, locale)

        GlobalScope.launch(Dispatchers.IO) {
            saveLanguageSettingToDataStore(locale)
        }

        localeState.value = locale
    }
}
