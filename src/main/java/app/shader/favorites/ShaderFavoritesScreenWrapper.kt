/*
 * Calls FavoritesScreen again with the captured arguments. It passes changed with its lowest bit
 * set through d1.d_2.G (for example, 4 becomes 5), along with changedMask, onBack and
 * onOpenDetail.
 */
package app.shader.favorites

import comparators.j_2

class ShaderFavoritesScreenWrapper(private val changed: Int,
                                   private val changedMask: Int,
                                   private val onBack: () -> Unit,
                                   private val onOpenDetail: (Int) -> Unit) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, flags: Int) {
        FavoritesScreen(
            d1.d_2.G(changed or 1),
            changedMask,
            composer,
            onBack,
            onOpenDetail
        )
    }
}
