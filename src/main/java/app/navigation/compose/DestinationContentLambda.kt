/*
 * Holds a SaveableStateHolder, a content lambda and changed flags, and when invoked re-enters
 * DestinationContent with those captured values in a two-argument composable lambda.
 */
package app.navigation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

private class DestinationContentLambda(
    private val saveableStateHolder: SaveableStateHolder,
    private val content: Function2<Composer, Int, Unit>,
    private val `$changed`: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(`$composer`: Composer, `$composer$changed`: Int) {
        // The incoming `$composer$changed` is ignored; the captured flags are reused with their
        // lowest bit forced on by `or 1`.
        DestinationContent(saveableStateHolder, content, `$composer`, updateChangedFlags(`$changed` or 1))
    }
}
