/*
 * Lays out the favourites title, the back-button content and the TopBarActions content through one
 * call to i0_2.b. The back button and the actions are each wrapped by c1.b_2.b under their own
 * key, together with the composer. onBack reaches BackButtonContent, and pagerState, viewModel and
 * favorites reach TopBarActions.
 */
package app.shader.favorites

import h0.h0_2
import h0.j0_2
import model.ShaderItem
import s0.i0_2
import comparators.j_2

class ShaderFavoritesContent(private val onBack: () -> Unit, private val favorites: List<ShaderItem>,
                             private val viewModel: ShaderFavoritesViewModel,
                             pagerState: j0_2) : (j_2, Int) -> Unit {
    /**
     * The constructor's j0_2 is kept as its supertype h0_2, the type that TopBarActions takes.
     */
    private val pagerState: h0_2 = pagerState

    override fun invoke(
        composer: j_2,
        changed: Int
    ) {
        if ((changed and 0xb) == 2 && composer.h()) {
            composer.B()
        } else {
            i0_2.b(
                ComposableSingletons.titleContent,
                null,
                c1.b_2.b(
                    composer,
                    1079548833,
                    BackButtonContent(
                        onBack
                    )
                ),
                c1.b_2.b(composer, -1859849014, TopBarActions(
                        pagerState,
                        viewModel,
                        favorites)),
                null,
                null,
                composer,
                3462,
                114
            )
        }

    }
}
