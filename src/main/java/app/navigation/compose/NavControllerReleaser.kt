/*
 * Used as a disposable effect's result so that, when the effect leaves composition, the
 * NavHostController stops handling back presses.
 */
package app.navigation.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavHostController

internal class NavControllerReleaser(
    private val navController: NavHostController
) : DisposableEffectResult {
    override fun dispose() {
        navController.enableOnBackPressed(false)
    }
}
