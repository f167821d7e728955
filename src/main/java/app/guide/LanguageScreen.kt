/*
 * Shows the app's languages as a two-column grid in two screens, one with a back bar and one that
 * preloads an ad placement and moves on through a next action. A tap on a language goes to
 * LocaleSelectedHandler, which calls setAppLocale, persists the choice and updates a saveable
 * locale state. Both screens provide a copy of the current resources configuration as
 * LocalConfiguration, so the new locale reaches the composed text. LanguageScreen picks the
 * loading screen, the error screen or its content from four saveable flags, which it hands to
 * LanguageScreenContent.
 */
package app.guide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import ads.cache.AdPlacement
import app.ads.LoadingScreen
import app.ads.TopBarWithBackPrimary
import widgets.ErrorScreen
import java.util.Locale

/**
 * The list order is the grid order, and LocaleChooser builds one item per entry by index.
 */
val SupportedLocales = listOf(
    Locale("en", ""),      // English
    Locale("ar", "AR"),    // Arabic
    Locale("bn", "BD"),    // Bangla
    Locale("cs", "CZ"),    // Czech
    Locale("da", "DK"),    // Danish
    Locale("de", "DE"),    // German
    Locale("es", "ES"),    // Spanish
    Locale("fa", "IR"),    // Persian
    Locale("fi", "FI"),    // Finnish
    Locale("fr", "FR"),    // French
    Locale("hi", "IN"),    // Hindi
    Locale("in", "ID"),    // Indonesian
    Locale("it", "IT"),    // Italian
    Locale("ja", "JP"),    // Japanese
    Locale("ko", "KR"),    // Korean
    Locale("ms", "MY"),    // Malay
    Locale("nl", "NL"),    // Dutch
    Locale("no", "NO"),    // Norwegian
    Locale("pl", "PL"),    // Polish
    Locale("pt", "PT"),    // Portuguese
    Locale("ru", "RU"),    // Russian
    Locale("sv", "SE"),    // Swedish
    Locale("th", "TH"),    // Thai
    Locale("tr", "TR"),    // Turkish
    Locale("ur", "PK"),    // Urdu
    Locale("vi", "VN"),    // Vietnamese
    Locale("zh", "SG", "Hans"), // Chinese (Simplified)
    Locale("zh", "TW", "Hant")      // Chinese (Traditional)
)




@Composable
fun LanguageScreenWithBack(
    onBack: () -> Unit
) {
    // Seeded from the default locale on first composition only. rememberSaveable keeps the chosen
    // Locale across activity recreation.
    val currentLocale = rememberSaveable(init = CurrentLocaleState)
    val context = LocalContext.current

    // A new copy of the resources configuration is provided on each recomposition. After
    // setAppLocale changes the resources, the recomposition caused by the locale state change
    // therefore passes the new locale to LocalConfiguration readers.
    CompositionLocalProvider(
        LocalConfiguration provides Configuration(context.resources.configuration)
    ) {
            Scaffold(
                topBar = {
                    TopBarWithBackPrimary(onBack)
                },
                contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Top)
            ) {
                // The cast throws ClassCastException unless the composition's context is the
                // Activity itself.
                LocaleChooser(
                    chooseLocale = currentLocale.value,
                    choose = LocaleSelectedHandler(context as Activity, currentLocale)
                )
            }
        }
    }



@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun LanguageScreen(onNext: () -> Unit = DefaultNextAction) {
    val localeState = rememberSaveable(init = DefaultLocaleState)
    val activity = LocalContext.current as Activity
    // Keyed on Unit, so the preload runs once per entry into composition, not on every
    // recomposition; loading also clears the placement's last failure.
    LaunchedEffect(Unit) {
        AdPlacement.LANGUAGE.load(activity)
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // All four flags start false and survive recreation; the loading and error flags decide below
    // which of the three views is composed.
    val progressState = rememberSaveable(init = IsVisibleState)
    val adShowingState = rememberSaveable(init = IsCheckedState)
    val loadingState = rememberSaveable(init = IsLoadingState)
    val errorState = rememberSaveable(init = IsErrorState)
    CompositionLocalProvider(
        LocalConfiguration provides Configuration(activity.resources.configuration)
    ){
        // Loading wins over error, and the content is composed only when both flags are false.
        if (loadingState.value) {
            LoadingScreen(true)
        } else if (errorState.value) {
            ErrorScreen(true)
        } else {
            // Swallow the system back press on this screen
            BackHandler(onBack = EmptyAction)
            Scaffold {
                // The content object is built with every state and invoked at once as the Scaffold
                // body, without the Scaffold's padding.
                LanguageScreenContent(
                    activity,
                    progressState,
                    localeState,
                    adShowingState,
                    loadingState,
                    errorState,
                    lifecycle,
                    onNext
                )()
            }
        }
    }
}

@Composable
fun LocaleChooser(
    disabled: Boolean = false,
    chooseLocale: Locale,
    choose: (Locale) -> Unit,
) {
    // With two fixed columns, the 28 locales fill 14 rows inside 10dp of padding.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(10.dp)
    ) {
        items(SupportedLocales.size) { index ->
            LocaleListItem(chooseLocale, disabled, choose)(index)
        }
    }
}

/**
 * Sets the JVM-wide default locale and rewrites this context's Resources configuration in place,
 * so strings loaded later use the new locale.
 */
fun setAppLocale(context: Context, locale: Locale) {
    Locale.setDefault(locale)
    val resources = context.resources
    val config = Configuration(resources.configuration)
    config.setLocale(locale)
    resources.updateConfiguration(config, resources.displayMetrics)
}
