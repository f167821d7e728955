/*
 * Supplies the back-button content that ShaderFavoritesContent passes to i0_2.b. It calls m1_2.a
 * with the stored onBack callback and ComposableSingletons.cancelButtonContent, unless the change
 * check sends it to composer.B().
 */
package app.shader.favorites

import s0.m1_2
import comparators.j_2

class BackButtonContent(private val onBack: () -> Unit) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.h()) {
            composer.B()
        } else {
            m1_2.a(
                onBack,
                null,
                false,
                null,
                null,
                ComposableSingletons.cancelButtonContent,
                composer,
                196608,
                30
            )
        }
    }
}
