/*
 * Runs the same ShaderListingScreen call with stored arguments but takes a nullable Composer.
 */
package app.shader.listing

import runtime.Composer
import screen.ShaderScreens
import state.RecomposeFlags

class ShaderScreenUpdaterCopy(
    val arg1: Int,
    val arg2: Int,
    val onDismiss: () -> Unit,
    val onIndexClick: (Int) -> Unit
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, flags: Int) {
        val newFlags = RecomposeFlags.updateChangedFlags(arg2 or 1)
        // A null composer throws NullPointerException here, before the screen is called.
        ShaderScreens.ShaderListingScreen(arg1, newFlags, composer!!, onDismiss, onIndexClick)
    }
}
