/*
 * Builds the Material 3 theme: two fixed color schemes assembled from ColorPalette, and a
 * composable that picks a scheme, tints the status bar to match, and wraps content in
 * MaterialTheme with FontTokens typography. On each composition the scheme is chosen first and the
 * window update is queued as a side effect. The content is then composed inside the chosen theme.
 */
package ui.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

object ThemeProvider {
    /**
     * Maps each ColorPalette light value one-to-one onto its Material role; any role left out here
     * takes the Material default.
     */
    val lightColorScheme = androidx.compose.material3.lightColorScheme(
        primary = ColorPalette.primaryLight,
        onPrimary = ColorPalette.onPrimaryLight,
        primaryContainer = ColorPalette.primaryContainerLight,
        onPrimaryContainer = ColorPalette.onPrimaryContainerLight,
        inversePrimary = ColorPalette.inversePrimaryLight,

        secondary = ColorPalette.secondaryLight,
        onSecondary = ColorPalette.onSecondaryLight,
        secondaryContainer = ColorPalette.secondaryContainerLight,
        onSecondaryContainer = ColorPalette.onSecondaryContainerLight,

        tertiary = ColorPalette.tertiaryLight,
        onTertiary = ColorPalette.onTertiaryLight,
        tertiaryContainer = ColorPalette.tertiaryContainerLight,
        onTertiaryContainer = ColorPalette.onTertiaryContainerLight,

        background = ColorPalette.backgroundLight,
        onBackground = ColorPalette.onBackgroundLight,

        surface = ColorPalette.surfaceLight,
        onSurface = ColorPalette.onSurfaceLight,
        surfaceVariant = ColorPalette.surfaceVariantLight,
        onSurfaceVariant = ColorPalette.onSurfaceVariantLight,
        surfaceTint = ColorPalette.surfaceTintLight,

        inverseSurface = ColorPalette.inverseSurfaceLight,
        inverseOnSurface = ColorPalette.inverseOnSurfaceLight,

        error = ColorPalette.errorLight,
        onError = ColorPalette.onErrorLight,
        errorContainer = ColorPalette.errorContainerLight,
        onErrorContainer = ColorPalette.onErrorContainerLight,

        outline = ColorPalette.outlineLight,
        outlineVariant = ColorPalette.outlineVariantLight,
        scrim = ColorPalette.scrimLight
    )
    val darkColorScheme = androidx.compose.material3.darkColorScheme(
        primary = ColorPalette.primaryDark,
        onPrimary = ColorPalette.onPrimaryDark,
        primaryContainer = ColorPalette.primaryContainerDark,
        onPrimaryContainer = ColorPalette.onPrimaryContainerDark,
        inversePrimary = ColorPalette.inversePrimaryDark,

        secondary = ColorPalette.secondaryDark,
        onSecondary = ColorPalette.onSecondaryDark,
        secondaryContainer = ColorPalette.secondaryContainerDark,
        onSecondaryContainer = ColorPalette.onSecondaryContainerDark,

        tertiary = ColorPalette.tertiaryDark,
        onTertiary = ColorPalette.onTertiaryDark,
        tertiaryContainer = ColorPalette.tertiaryContainerDark,
        onTertiaryContainer = ColorPalette.onTertiaryContainerDark,

        background = ColorPalette.backgroundDark,
        onBackground = ColorPalette.onBackgroundDark,

        surface = ColorPalette.surfaceDark,
        onSurface = ColorPalette.onSurfaceDark,
        surfaceVariant = ColorPalette.surfaceVariantDark,
        onSurfaceVariant = ColorPalette.onSurfaceVariantDark,
        surfaceTint = ColorPalette.surfaceTintDark,

        inverseSurface = ColorPalette.inverseSurfaceDark,
        inverseOnSurface = ColorPalette.inverseOnSurfaceDark,

        error = ColorPalette.errorDark,
        onError = ColorPalette.onErrorDark,
        errorContainer = ColorPalette.errorContainerDark,
        onErrorContainer = ColorPalette.onErrorContainerDark,

        outline = ColorPalette.outlineDark,
        outlineVariant = ColorPalette.outlineVariantDark,
        scrim = ColorPalette.scrimDark,
    )

    /**
     * darkTheme defaults to the system setting and dynamicColor to off, so a call with no
     * arguments gets the static scheme that matches the system.
     */
    @Composable
    fun themedContent(
        darkTheme: Boolean = isSystemInDarkTheme(),
        dynamicColor: Boolean = false,
        content: @Composable () -> Unit
    ) {
        // For example, dynamicColor true with darkTheme false gives dynamicLightColorScheme on API
        // 31 and above. On API 30 the same arguments fall through to lightColorScheme.
        val colorScheme = run {
            // Wallpaper-based dynamic colors exist from API 31 on
            if (dynamicColor && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)) {
                // Read only inside the dynamic branch, because only the wallpaper-derived scheme
                // needs a Context.
                val context = LocalContext.current
                if (darkTheme) {
                    dynamicDarkColorScheme(context)
                } else {
                    dynamicLightColorScheme(context)
                }
            } else {
                if (darkTheme) darkColorScheme else lightColorScheme
            }
        }

        val view = LocalView.current
        // Skips window changes in layout previews, where the view has no activity window to alter.
        if (!view.isInEditMode) {
            // Runs after each successful composition, so the status bar follows a change of
            // darkTheme or scheme on recomposition.
            SideEffect {
                // Assumes the view's context is the Activity itself; a wrapped context would make
                // this cast throw.
                val window = (view.context as Activity).window
                window.statusBarColor = colorScheme.primary.toArgb()
                // The status bar shows the primary color, which is light in the dark theme
                WindowCompat.getInsetsController(window, view).apply {
                    // True requests dark status bar icons. In the light theme this is false, which
                    // gives light icons over the darker light-scheme primary.
                    isAppearanceLightStatusBars = darkTheme
                }
            }
        }

        // Content reads its colors and text styles from here; in typography, only bodyLarge
        // differs from the Material defaults.
        MaterialTheme(
            colorScheme = colorScheme,
            typography = FontTokens.typography,
            content = content
        )
    }
}
