/*
 * Holds the home screen's reusable composable lambdas: the top bar title text in the Lobster font
 * and the exit icon. The icon lambda delegates to a private object that builds an ImageVector on
 * first use and keeps it for later compositions.
 */
package app.ui.home

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrovex.livewallpaper.R
import ui.theme.FontTokens

/**
 * Being an object, each lambda here is created once and the same instance is passed on every
 * recomposition.
 */
internal object ComposableSingletons {

    // Lambda for home screen.
    val homeTitleLambda: @Composable () -> Unit = {
                Text(
                    text = stringResource(id = R.string.home_title),
                    fontFamily = FontTokens.lobsterFontFamily
                )
    }

    // Lambda for exit app icon.
    val exitIconLambda: @Composable () -> Unit = { ExitAppIconLambda() }

    /**
     * Owns the cached icon vector. Its state lives on the object, so it persists for the life of
     * the process rather than a single composition.
     */
    private object ExitAppIconLambda {

        /**
         * Null until the first composition of the icon has run; after that it holds the built
         * vector.
         */
        private var exitToAppIcon: ImageVector? = null

        @Composable
        operator fun invoke() {
                // The builder path runs only while the cache is null, so later compositions skip
                // rebuilding the vector path.
                val icon = exitToAppIcon ?: ImageVector.Builder(
                    name = "Outlined.ExitToApp",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).path(
                    fill = SolidColor(Color.Black)
                ) {
                    // Path commands draw two closed subpaths in a 24 by 24 viewport with a black
                    // fill; each close() ends one subpath.
                    moveTo(10.09f, 15.59f)
                    lineTo(11.5f, 17f)
                    lineToRelative(5f, -5f)
                    lineToRelative(-5f, -5f)
                    lineToRelative(-1.41f, 1.41f)
                    lineTo(12.67f, 11f)
                    horizontalLineTo(3f)
                    verticalLineToRelative(2f)
                    horizontalLineToRelative(9.67f)
                    lineToRelative(-2.58f, 2.59f)
                    close()
                    moveTo(19f, 3f)
                    horizontalLineTo(5f)
                    curveToRelative(-1.11f, 0f, -2f, 0.9f, -2f, 2f)
                    verticalLineToRelative(4f)
                    horizontalLineToRelative(2f)
                    verticalLineTo(5f)
                    horizontalLineToRelative(14f)
                    verticalLineToRelative(14f)
                    horizontalLineTo(5f)
                    verticalLineToRelative(-4f)
                    horizontalLineTo(3f)
                    verticalLineToRelative(4f)
                    curveToRelative(0f, 1.1f, 0.89f, 2f, 2f, 2f)
                    horizontalLineToRelative(14f)
                    curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                    verticalLineTo(5f)
                    curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                    close()
                }.build()
                // The exit-confirm string doubles as the icon's accessibility description.
                Icon(
                    imageVector = icon,
                    contentDescription = stringResource(id = R.string.common_app_exit_confirm),
                )
                // Stored after the Icon is emitted, so a first composition that fails before this
                // point leaves the cache empty and the next one rebuilds it.
                exitToAppIcon = icon
        }
    }
}
