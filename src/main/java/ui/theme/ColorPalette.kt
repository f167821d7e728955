/*
 * Holds the fixed ARGB colors for the light and dark Material color schemes, plus a few extra
 * colors, as properties of one object. Each onX entry is the content color meant to sit on X.
 * ThemeProvider copies the public light and dark values into its two schemes, so a change here
 * reaches both the themed UI and the status bar.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

object ColorPalette {
    // region Light scheme
    val primaryLight = Color(0xFF9C4400)
    val onPrimaryLight = Color(0xFFFFFFFF)
    val primaryContainerLight = Color(0xFFFFDBCA)
    val onPrimaryContainerLight = Color(0xFF331200)
    val secondaryLight = Color(0xFF765848)
    val onSecondaryLight = Color(0xFFFFFFFF)
    val secondaryContainerLight = Color(0xFFFFDBCA)
    val onSecondaryContainerLight = Color(0xFF2B160A)
    val tertiaryLight = Color(0xFF636032)
    val onTertiaryLight = Color(0xFFFFFFFF)
    val tertiaryContainerLight = Color(0xFFEAE5AB)
    val onTertiaryContainerLight = Color(0xFF1E1C00)
    val errorLight = Color(0xFFBA1A1A)
    val errorContainerLight = Color(0xFFFFDAD6)
    val onErrorLight = Color(0xFFFFFFFF)
    val onErrorContainerLight = Color(0xFF410002)
    val backgroundLight = Color(0xFFFFFBFF)
    /**
     * This dark text color is reused as the dark scheme's background, surface and
     * inverseOnSurface.
     */
    val onBackgroundLight = Color(0xFF201A17)
    val surfaceLight = Color(0xFFFFFBFF)
    val onSurfaceLight = Color(0xFF201A17)
    val surfaceVariantLight = Color(0xFFF4DED4)
    val onSurfaceVariantLight = Color(0xFF52443D)
    val outlineLight = Color(0xFF85746B)
    val inverseOnSurfaceLight = Color(0xFFFBEEE9)
    val inverseSurfaceLight = Color(0xFF362F2C)
    /**
     * Equals primaryDark and surfaceTintDark, so each scheme's inverse primary is the other
     * scheme's primary.
     */
    val inversePrimaryLight = Color(0xFFFFB68F)
    private val black = Color(0xFF000000)
    /**
     * Same value as primaryLight and inversePrimaryDark; keep all three equal when retuning the
     * primary.
     */
    val surfaceTintLight = Color(0xFF9C4400)
    val outlineVariantLight = Color(0xFFD7C2B9)
    val scrimLight = Color(0xFF000000)
    // endregion

    // region Dark scheme
    val primaryDark = Color(0xFFFFB68F)
    val onPrimaryDark = Color(0xFF542100)
    val primaryContainerDark = Color(0xFF773200)
    val onPrimaryContainerDark = Color(0xFFFFDBCA)
    val secondaryDark = Color(0xFFE6BEAB)
    val onSecondaryDark = Color(0xFF432B1D)
    val secondaryContainerDark = Color(0xFF5C4132)
    val onSecondaryContainerDark = Color(0xFFFFDBCA)
    val tertiaryDark = Color(0xFFCEC991)
    val onTertiaryDark = Color(0xFF343208)
    val tertiaryContainerDark = Color(0xFF4B481D)
    val onTertiaryContainerDark = Color(0xFFEAE5AB)
    val errorDark = Color(0xFFFFB4AB)
    val errorContainerDark = Color(0xFF93000A)
    val onErrorDark = Color(0xFF690005)
    val onErrorContainerDark = Color(0xFFFFDAD6)
    val backgroundDark = Color(0xFF201A17)
    val onBackgroundDark = Color(0xFFECE0DB)
    val surfaceDark = Color(0xFF201A17)
    val onSurfaceDark = Color(0xFFECE0DB)
    val surfaceVariantDark = Color(0xFF52443D)
    val onSurfaceVariantDark = Color(0xFFD7C2B9)
    val outlineDark = Color(0xFF9F8D84)
    val inverseOnSurfaceDark = Color(0xFF201A17)
    val inverseSurfaceDark = Color(0xFFECE0DB)
    val inversePrimaryDark = Color(0xFF9C4400)
    private val pureBlack = Color(0xFF000000)
    val surfaceTintDark = Color(0xFFFFB68F)
    /**
     * Shares its value with surfaceVariantDark and onSurfaceVariantLight, and is the first entry
     * of gradientStops.
     */
    val outlineVariantDark = Color(0xFF52443D)
    val scrimDark = Color(0xFF000000)
    // endregion

    // region Additional colors
    private val orange = Color(0xFFF88238)

    /**
     * Two stops, from outlineVariantDark to opaque black. Both are declared above this line, which
     * matters because object properties initialize in declaration order.
     */
    val gradientStops = listOf(outlineVariantDark, scrimDark)

    private val white = Color(0xFFFFFFFF)
    /**
     * The leading byte is alpha: 0x1F is 31 of 255, about 12 percent opacity, while the
     * neighbouring colors use FF and are fully opaque.
     */
    private val shadowColor = Color(0x1F000000)
    private val nearBlack = Color(0xFF121212)
    // endregion
}
