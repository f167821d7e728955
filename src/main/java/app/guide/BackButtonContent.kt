/*
 * Compose content lambda that draws the primary back top bar, or skips to its group end when
 * recomposition allows.
 */
package app.guide

import app.ads.TopBarWithBackPrimary
import androidx.compose.runtime.Composer

class BackButtonContent(
    private val onBack: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 11) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else
            TopBarWithBackPrimary(onBack, p1, 0)
    }
}
