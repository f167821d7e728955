/*
 * Supplies the content of one lazy-list settings row as a three-argument lambda that keeps the
 * Activity it was created with. Unless the call is skipped, it reuses the vector in p_2.a, or
 * builds it from seven subpaths and stores it there. It then passes the vector,
 * R.string.settings_rate and a RateUsAction wrapping the activity to SettingsItem.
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
import com.evrovex.livewallpaper.R
import kotlin.jvm.internal.Lambda
import q0.p_2

internal class RateItem(@JvmField val activity: Activity) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, i: Int) {
        var icon: ImageVector
        // Recomposition is skipped when nothing changed
        if ((i and 0x51) != 16 || !composer.skipping) {
            // The icon is built once and then taken from the cache
            val localStars = p_2.a
            if (localStars != null) {
                icon = localStars
            } else {
                val vector = ImageVector.Builder("Outlined.Stars", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false).apply {
                    val solidColor = SolidColor(Color.Black)
                    val pathBuilder = PathBuilder()
                    pathBuilder.moveTo(11.99f, 2.0f)
                    pathBuilder.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    // Each reflective curve mirrors the previous curve's second control point
                    // through the current point. This lets the outer ring, with a radius of about
                    // 10 around (12,12), be drawn with two explicit curves and two mirrored ones.
                    pathBuilder.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f)
                    pathBuilder.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                    pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f)
                    pathBuilder.close()
                    // Besides the ring and the centre star, five subpaths fill regions bordering
                    // the rim. This one runs from (19.47,9.16) to (14.46,8.73), then to
                    // (12.46,4.02), and curves back to its start.
                    pathBuilder.moveTo(19.47f, 9.16f)
                    pathBuilder.lineToRelative(-5.01f, -0.43f)
                    pathBuilder.lineToRelative(-2.0f, -4.71f)
                    pathBuilder.curveToRelative(3.21f, 0.19f, 5.91f, 2.27f, 7.01f, 5.14f)
                    pathBuilder.close()
                    // Centre star with ten vertices. From (12,13.98) the relative steps reach
                    // (9.61,15.42), (10.24,12.7), (8.13,10.87) and (10.91,10.63), then (12,8.06),
                    // (13.09,10.62), (15.87,10.86) and (13.76,12.69), ending exactly at the start
                    // (14.4,15.42) before close.
                    pathBuilder.moveTo(14.4f, 15.42f)
                    pathBuilder.lineTo(12.0f, 13.98f)
                    pathBuilder.lineToRelative(-2.39f, 1.44f)
                    pathBuilder.lineToRelative(0.63f, -2.72f)
                    pathBuilder.lineToRelative(-2.11f, -1.83f)
                    pathBuilder.lineToRelative(2.78f, -0.24f)
                    pathBuilder.lineTo(12.0f, 8.06f)
                    pathBuilder.lineToRelative(1.09f, 2.56f)
                    pathBuilder.lineToRelative(2.78f, 0.24f)
                    pathBuilder.lineToRelative(-2.11f, 1.83f)
                    pathBuilder.lineToRelative(0.64f, 2.73f)
                    pathBuilder.close()
                    pathBuilder.moveTo(11.54f, 4.02f)
                    pathBuilder.lineToRelative(-2.0f, 4.72f)
                    pathBuilder.lineToRelative(-5.02f, 0.43f)
                    pathBuilder.curveToRelative(1.1f, -2.88f, 3.8f, -4.97f, 7.02f, -5.15f)
                    pathBuilder.close()
                    pathBuilder.moveTo(4.0f, 12.0f)
                    pathBuilder.curveToRelative(0.0f, -0.64f, 0.08f, -1.26f, 0.23f, -1.86f)
                    pathBuilder.lineToRelative(3.79f, 3.28f)
                    pathBuilder.lineToRelative(-1.11f, 4.75f)
                    pathBuilder.curveTo(5.13f, 16.7f, 4.0f, 14.48f, 4.0f, 12.0f)
                    pathBuilder.close()
                    // Runs from (7.84,18.82) to (12,16.31), then 4.16 right and 2.5 down to
                    // (16.16,18.81). Two curves then follow the bottom of the rim through
                    // (11.99,20) back to the start.
                    pathBuilder.moveTo(7.84f, 18.82f)
                    pathBuilder.lineTo(12.0f, 16.31f)
                    pathBuilder.lineToRelative(4.16f, 2.5f)
                    pathBuilder.curveToRelative(-1.22f, 0.75f, -2.64f, 1.19f, -4.17f, 1.19f)
                    pathBuilder.curveToRelative(-1.52f, 0.0f, -2.94f, -0.44f, -4.15f, -1.18f)
                    pathBuilder.close()
                    pathBuilder.moveTo(17.09f, 18.17f)
                    pathBuilder.lineToRelative(-1.11f, -4.75f)
                    pathBuilder.lineToRelative(3.79f, -3.28f)
                    pathBuilder.curveToRelative(0.14f, 0.59f, 0.23f, 1.22f, 0.23f, 1.86f)
                    pathBuilder.curveToRelative(0.0f, 2.48f, -1.14f, 4.7f, -2.91f, 6.17f)
                    pathBuilder.close()
                    addPath(pathBuilder.nodes, pathFillType = DefaultFillType, fill = solidColor)
                }.build()
                // Later calls find p_2.a set and reuse this vector instead of rebuilding its seven
                // subpaths.
                p_2.a = vector
                icon = vector
            }
            SettingsItem(
                icon,
                R.string.settings_rate,
                RateUsAction(this.activity),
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
