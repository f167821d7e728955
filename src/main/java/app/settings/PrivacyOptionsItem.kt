/*
 * Supplies the content of one lazy-list settings row as a three-argument lambda that keeps the
 * Activity it was created with. Unless the call is skipped, it reuses the vector stored in n_2.a,
 * or builds it from four subpaths and stores it there. It then hands the vector,
 * R.string.settings_privacy_options and a PrivacyOptionsAction wrapping the activity to
 * SettingsItem.
 */
package app.settings

import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsHelper
import com.evrovex.livewallpaper.R
import com.google.android.ump.UserMessagingPlatform
import kotlin.jvm.internal.Lambda
import q0.n_2

internal class PrivacyOptionsItem(@JvmField val activity: Activity) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, i: Int) {
        var icon: ImageVector
        // Recomposition is skipped when nothing changed
        if ((i and 0x51) != 16 || !composer.skipping) {
            // The icon is built once and then taken from the cache
            val localPrivacyOptions = n_2.a
            if (localPrivacyOptions != null) {
                icon = localPrivacyOptions
            } else {
                val vector = ImageVector.Builder("Outlined.PrivacyTip", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false).apply {
                    val solidColor = SolidColor(Color.Black)
                    val pathBuilder = PathBuilder()
                    // Inner shield outline: from (12,3.19) the relative line ends 7 right and 3.11
                    // down, at (19,6.3). The curve then reaches the bottom point (12,20.93), and
                    // the path climbs back through (5,11) and (5,6.3) to its start.
                    pathBuilder.moveTo(12.0f, 3.19f)
                    pathBuilder.lineToRelative(7.0f, 3.11f)
                    pathBuilder.verticalLineTo(11.0f)
                    pathBuilder.curveToRelative(0.0f, 4.52f, -2.98f, 8.69f, -7.0f, 9.93f)
                    pathBuilder.curveTo(7.98f, 19.69f, 5.0f, 15.52f, 5.0f, 11.0f)
                    pathBuilder.verticalLineTo(6.3f)
                    pathBuilder.lineTo(12.0f, 3.19f)
                    // Outer shield, running from (12,1) down to the tip (12,23) and back. The
                    // inner shield above lies wholly within it, since it spans x 5 to 19 and y
                    // 3.19 to 20.93.
                    pathBuilder.moveTo(12.0f, 1.0f)
                    pathBuilder.lineTo(3.0f, 5.0f)
                    pathBuilder.verticalLineToRelative(6.0f)
                    pathBuilder.curveToRelative(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f)
                    pathBuilder.curveToRelative(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f)
                    pathBuilder.verticalLineTo(5.0f)
                    pathBuilder.lineTo(12.0f, 1.0f)
                    pathBuilder.lineTo(12.0f, 1.0f)
                    pathBuilder.close()
                    // The 2-by-2 square from (11,7) to (13,9) and the 2-by-6 bar from (11,11) to
                    // (13,17) below it leave a 2-unit gap between y = 9 and y = 11.
                    pathBuilder.moveTo(11.0f, 7.0f)
                    pathBuilder.horizontalLineToRelative(2.0f)
                    pathBuilder.verticalLineToRelative(2.0f)
                    pathBuilder.horizontalLineToRelative(-2.0f)
                    pathBuilder.verticalLineTo(7.0f)
                    pathBuilder.close()
                    pathBuilder.moveTo(11.0f, 11.0f)
                    pathBuilder.horizontalLineToRelative(2.0f)
                    pathBuilder.verticalLineToRelative(6.0f)
                    pathBuilder.horizontalLineToRelative(-2.0f)
                    pathBuilder.verticalLineTo(11.0f)
                    pathBuilder.close()
                    // DefaultFillType is the nonzero rule, so whether an inner subpath shows as a
                    // hole depends on its direction relative to the subpath around it.
                    addPath(pathBuilder.nodes, pathFillType = DefaultFillType, fill = solidColor)
                }.build()
                n_2.a = vector
                icon = vector
            }
            SettingsItem(
                icon,
                R.string.settings_privacy_options,
                PrivacyOptionsAction(this.activity),
                null,
                composer,
                48,
                8
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
