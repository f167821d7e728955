/*
 * Renders one back stack entry by calling its ComposeNavigator destination's content with the
 * captured AnimatedContentScope, skipping the call when Compose reports nothing changed.
 */
package app.navigation.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import kotlin.jvm.internal.Lambda

private class DestinationRenderer(
    private val destination: NavBackStackEntry,
    private val animatedContentScope: AnimatedContentScope
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, `$changed`: Int) {
        // Skipping happens only when the flags masked with 0b1011 equal exactly 0b0010 and the
        // composer allows skipping; any other combination forces the content to run.
        if (`$changed` and 0b1011 == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The cast throws ClassCastException if this entry's destination was not created by
            // ComposeNavigator.
            val navDestinationData = destination.destination
            ((navDestinationData as ComposeNavigator.Destination).content).invoke(
                animatedContentScope,
                destination,
                composer,
                72
            )
        }
    }
}
