/*
 * Calls ShaderListingScreen again with the stored arguments, serving as a restart callback that
 * receives a Composer.
 */
package app.shader.listing

import runtime.Composer
import screen.ShaderScreens
import state.RecomposeFlags

class ShaderScreenUpdater(
    val arg1: Int,
    val arg2: Int,
    val onDismiss: () -> Unit,
    val onIndexClick: (Int) -> Unit
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // Sets the low bit of arg2 before updateChangedFlags, and the incoming flags argument is
        // not used.
        val newFlags = RecomposeFlags.updateChangedFlags(arg2 or 1)
        ShaderScreens.ShaderListingScreen(arg1, newFlags, composer, onDismiss, onIndexClick)
    }
}
