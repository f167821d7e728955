/*
 * Supplies the content of one lazy-list settings row as a three-argument lambda that keeps the
 * Activity it was created with. If the call is not skipped, it reuses the vector in q_2.a, or
 * builds it from five subpaths and stores it there. It then passes the vector,
 * R.string.settings_terms and a TermsAction wrapping the activity to SettingsItem. Here the skip
 * test comes first, so the composing work sits in the else branch.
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
import q0.q_2

internal class TermsItem(@JvmField val activity: Activity) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, i: Int) {
        val icon: ImageVector
        // Recomposition is skipped when nothing changed
        if ((i and 0x51) == 16 && composer.skipping) {
            // With i = 80 the masked value is 80, not 16, so the else branch composes even if
            // composer.skipping is true. Only a masked value of 16 together with skipping reaches
            // this line.
            composer.skipToGroupEnd()
        } else {
            // The icon is built once and then taken from the cache
            val localTerms = q_2.a
            if (localTerms != null) {
                icon = localTerms
            } else {
                val vector = ImageVector.Builder("Outlined.SupervisedUserCircle", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false).apply {
                    val solidColor = SolidColor(Color.Black)
                    val pathBuilder = PathBuilder()
                    // Ring of outer radius 3 around (9.5,10). This circle runs right, top, left,
                    // bottom, and the next one, of radius 1, runs bottom, left, top, right. Under
                    // the nonzero fill the inner circle is cut out, leaving a band 2 units wide.
                    pathBuilder.moveTo(12.5f, 10.0f)
                    pathBuilder.curveToRelative(0.0f, -1.65f, -1.35f, -3.0f, -3.0f, -3.0f)
                    pathBuilder.reflectiveCurveToRelative(-3.0f, 1.35f, -3.0f, 3.0f)
                    pathBuilder.reflectiveCurveToRelative(1.35f, 3.0f, 3.0f, 3.0f)
                    pathBuilder.reflectiveCurveToRelative(3.0f, -1.35f, 3.0f, -3.0f)
                    pathBuilder.close()
                    pathBuilder.moveTo(9.5f, 11.0f)
                    pathBuilder.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                    pathBuilder.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f)
                    pathBuilder.reflectiveCurveToRelative(1.0f, 0.45f, 1.0f, 1.0f)
                    pathBuilder.reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f)
                    pathBuilder.close()
                    // Circle of radius 2 centred at (16,11), traced with four explicit curves
                    // through (18,11), (16,9) and (14,11).
                    pathBuilder.moveTo(16.0f, 13.0f)
                    pathBuilder.curveToRelative(1.11f, 0.0f, 2.0f, -0.89f, 2.0f, -2.0f)
                    pathBuilder.curveToRelative(0.0f, -1.11f, -0.89f, -2.0f, -2.0f, -2.0f)
                    pathBuilder.curveToRelative(-1.11f, 0.0f, -2.01f, 0.89f, -2.0f, 2.0f)
                    pathBuilder.curveToRelative(0.0f, 1.11f, 0.89f, 2.0f, 2.0f, 2.0f)
                    pathBuilder.close()
                    // Outer circle of radius 10 around (11.99,12.01), running from its top point
                    // and back to it.
                    pathBuilder.moveTo(11.99f, 2.01f)
                    pathBuilder.curveToRelative(-5.52f, 0.0f, -10.0f, 4.48f, -10.0f, 10.0f)
                    pathBuilder.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                    pathBuilder.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                    pathBuilder.reflectiveCurveToRelative(-4.48f, -10.0f, -10.0f, -10.0f)
                    pathBuilder.close()
                    // Traced step by step, this subpath passes (9.5,16.01), (11.03,14.16) and
                    // (3.99,12). It then arcs with radius 8 through (11.99,4) to (19.99,12), dips
                    // to (16,14.5) and (11.5,17.2), drops 2.78 to (11.5,19.98), and ends exactly
                    // back at (5.84,17.12).
                    pathBuilder.moveTo(5.84f, 17.12f)
                    pathBuilder.curveToRelative(0.68f, -0.54f, 2.27f, -1.11f, 3.66f, -1.11f)
                    pathBuilder.curveToRelative(0.07f, 0.0f, 0.15f, 0.01f, 0.23f, 0.01f)
                    pathBuilder.curveToRelative(0.24f, -0.64f, 0.67f, -1.29f, 1.3f, -1.86f)
                    pathBuilder.curveToRelative(-0.56f, -0.1f, -1.09f, -0.16f, -1.53f, -0.16f)
                    pathBuilder.curveToRelative(-1.3f, 0.0f, -3.39f, 0.45f, -4.73f, 1.43f)
                    pathBuilder.curveToRelative(-0.5f, -1.04f, -0.78f, -2.2f, -0.78f, -3.43f)
                    pathBuilder.curveToRelative(0.0f, -4.41f, 3.59f, -8.0f, 8.0f, -8.0f)
                    pathBuilder.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f)
                    pathBuilder.curveToRelative(0.0f, 1.2f, -0.27f, 2.34f, -0.75f, 3.37f)
                    pathBuilder.curveToRelative(-1.0f, -0.59f, -2.36f, -0.87f, -3.24f, -0.87f)
                    pathBuilder.curveToRelative(-1.52f, 0.0f, -4.5f, 0.81f, -4.5f, 2.7f)
                    pathBuilder.verticalLineToRelative(2.78f)
                    pathBuilder.curveToRelative(-2.27f, -0.13f, -4.29f, -1.21f, -5.66f, -2.86f)
                    pathBuilder.close()
                    addPath(pathBuilder.nodes, pathFillType = DefaultFillType, fill = solidColor)
                }.build()
                // Storing the vector here means later invocations, from this or any other
                // TermsItem, read it back instead of rebuilding all five subpaths.
                q_2.a = vector
                icon = vector
            }
            SettingsItem(
                icon,
                R.string.settings_terms,
                TermsAction(this.activity),
                null,
                composer,
                48,
                8
            )
        }
    }
}
