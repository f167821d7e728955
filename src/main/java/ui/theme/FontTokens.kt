/*
 * Defines the text styles and font families the theme uses: a Material 3 Typography that overrides
 * only bodyLarge, plus standalone styles and families built from bundled font resources.
 * Properties initialize in declaration order, so each private family is declared before the styles
 * that use it.
 */
package ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.evrovex.livewallpaper.R

object FontTokens {

    /**
     * Every Typography slot other than bodyLarge keeps the Material 3 default.
     */
    val typography = Typography(
        bodyLarge = TextStyle(
            fontFamily = FontFamily.Default,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.5.sp
        )
    )

    private val audiowideFontFamily = FontFamily(Font(R.font.audiowide_regular, FontWeight.Normal))

    val button = TextStyle(fontSize = 16.sp)

    val title = TextStyle(fontSize = 28.sp, fontFamily = audiowideFontFamily)

    private val labelTextStyle = TextStyle(fontSize = 12.sp)

    /**
     * Registers only the bold file, which is the weight both styles below ask for.
     */
    private val oswaldFontFamily = FontFamily(Font(R.font.oswald_bold, FontWeight.Bold))

    val headlineTextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = oswaldFontFamily,
        letterSpacing = 0.sp
    )

    val subtitleTextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = oswaldFontFamily,
        letterSpacing = 0.sp
    )

    val ubuntuFontFamily = FontFamily(
        Font(R.font.ubuntu_regular, FontWeight.Normal),
        Font(R.font.ubuntu_medium, FontWeight.Medium),
        Font(R.font.ubuntu_bold, FontWeight.Bold)
    )

    val lobsterFontFamily = FontFamily(
        Font(R.font.lobstertwo_regular, FontWeight.Normal),
        Font(R.font.lobstertwo_bold, FontWeight.Bold)
    )

    /**
     * The italic files are registered with the default normal style. This family is therefore
     * chosen by weight alone, not by requesting an italic fontStyle.
     */
    val lobsterTwoItalicFontFamily = FontFamily(
        Font(R.font.lobstertwo_regular_italic, FontWeight.Normal),
        Font(R.font.lobstertwo_bold_italic, FontWeight.Bold)
    )

}
