/*
 * Supplies the content of one lazy-list settings row as a three-argument lambda that takes a
 * Composer and keeps the Activity it was created with. When the call is not skipped, it takes the
 * outlined shield vector from m_2.a, building that vector from three subpaths if none is stored
 * yet. It then passes the vector, R.string.settings_policy and a PolicyAction wrapping the
 * activity to SettingsItem.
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
import app.ads2.AppLifecycleTracker
import app.analytics.AnalyticsHelper
import app.util.DateFormatUtil
import com.evrovex.livewallpaper.R
import kotlin.jvm.internal.Lambda
import q0.m_2

internal class PolicyItem(@JvmField val activity: Activity) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
    /**
     * 0x51 is 81. With i = 16 the masked value is 16, so the row is skipped only if
     * composer.skipping is also true. With i = 17 the masked value is 17, so the row always
     * recomposes.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, i: Int) {
        var icon: ImageVector
        // Recomposition is skipped when nothing changed
        if ((i and 0x51) != 16 || !composer.skipping) {
            // The icon is built once and then taken from the cache
            val localPolicy = m_2.a
            if (localPolicy != null) {
                icon = localPolicy
            } else {
                // The 24dp default size matches the 24-unit viewport, so one path unit is one dp
                // at default size. autoMirror = false keeps the shape unflipped in right-to-left
                // layouts.
                val vector = ImageVector.Builder("Outlined.Policy", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false).apply {
                    val solidColor = SolidColor(Color.Black)
                    val pathBuilder = PathBuilder()
                    // Outer shield: from the top point (12,1) down the left edge to (3,11). The
                    // relative curve there ends 9 right and 12 down, at the bottom tip (12,23).
                    // The next curve ends at (21,11), and the path climbs back to the start.
                    pathBuilder.moveTo(12.0f, 1.0f)
                    pathBuilder.lineTo(3.0f, 5.0f)
                    pathBuilder.verticalLineToRelative(6.0f)
                    pathBuilder.curveToRelative(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f)
                    pathBuilder.curveToRelative(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f)
                    pathBuilder.verticalLineTo(5.0f)
                    pathBuilder.lineTo(12.0f, 1.0f)
                    pathBuilder.close()
                    pathBuilder.moveTo(19.0f, 11.0f)
                    pathBuilder.curveToRelative(0.0f, 1.85f, -0.51f, 3.65f, -1.38f, 5.21f)
                    pathBuilder.lineToRelative(-1.45f, -1.45f)
                    pathBuilder.curveToRelative(1.29f, -1.94f, 1.07f, -4.58f, -0.64f, -6.29f)
                    pathBuilder.curveToRelative(-1.95f, -1.95f, -5.12f, -1.95f, -7.07f, 0.0f)
                    pathBuilder.curveToRelative(-1.95f, 1.95f, -1.95f, 5.12f, 0.0f, 7.07f)
                    pathBuilder.curveToRelative(1.71f, 1.71f, 4.35f, 1.92f, 6.29f, 0.64f)
                    pathBuilder.lineToRelative(1.72f, 1.72f)
                    pathBuilder.curveToRelative(-1.19f, 1.42f, -2.73f, 2.51f, -4.47f, 3.04f)
                    pathBuilder.curveTo(7.98f, 19.69f, 5.0f, 15.52f, 5.0f, 11.0f)
                    pathBuilder.verticalLineTo(6.3f)
                    pathBuilder.lineToRelative(7.0f, -3.11f)
                    pathBuilder.lineToRelative(7.0f, 3.11f)
                    pathBuilder.verticalLineTo(11.0f)
                    pathBuilder.close()
                    // Disc of radius 3 centred at (12,12). The quarter arcs pass through (9,12),
                    // (12,9) and (15,12) and then return to (12,15).
                    pathBuilder.moveTo(12.0f, 15.0f)
                    pathBuilder.curveToRelative(-1.66f, 0.0f, -3.0f, -1.34f, -3.0f, -3.0f)
                    pathBuilder.reflectiveCurveToRelative(1.34f, -3.0f, 3.0f, -3.0f)
                    pathBuilder.reflectiveCurveToRelative(3.0f, 1.34f, 3.0f, 3.0f)
                    pathBuilder.reflectiveCurveTo(13.66f, 15.0f, 12.0f, 15.0f)
                    pathBuilder.close()
                    addPath(pathBuilder.nodes, pathFillType = DefaultFillType, fill = solidColor)
                }.build()
                m_2.a = vector
                icon = vector
            }
            SettingsItem(
                icon,
                R.string.settings_policy,
                PolicyAction(this.activity),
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
