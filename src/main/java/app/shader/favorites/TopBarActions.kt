/*
 * Supplies the action content for the favourites header: m1_2.a with
 * ComposableSingletons.unfavoriteIconContent and a ToggleFavoriteAtPage click. With no favorites,
 * nothing is emitted.
 */
package app.shader.favorites

import d0.i1_2
import h0.h0_2
import model.ShaderItem
import s0.m1_2
import comparators.j_2

class TopBarActions(private val pagerState: h0_2, private val viewModel: ShaderFavoritesViewModel,
                    private val favorites: List<ShaderItem>) : (i1_2, j_2, Int) -> Unit {
    override fun invoke(
        topBarActions: i1_2,
        composer: j_2,
        changed: Int
    ) {
        // This uses mask 0x51 against 16, not the 0xb/2 check of the two-argument lambdas; for
        // example, changed = 16 satisfies it.
        if ((changed and 0x51) == 16 && composer.h()) {
            composer.B()
        } else {
            // Checking emptiness first keeps ToggleFavoriteAtPage from indexing into an empty
            // list.
            if (favorites.isNotEmpty()) {
                m1_2.a(
                    ToggleFavoriteAtPage(pagerState, viewModel,
                        favorites),
                    null, false, null, null,
                    ComposableSingletons.unfavoriteIconContent, composer, 196608, 30
                )
            }
        }
    }
}
