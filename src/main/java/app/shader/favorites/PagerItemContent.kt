/*
 * Builds one page: it looks up the ShaderItem at the page index and passes it to ShaderCard.
 * Alongside it goes e_2.c, built from g1.f_2.a_2.b and an OpenDetailClick bound to that shader.
 */
package app.shader.favorites

import components.ShaderCard
import h0.c0_2
import model.ShaderItem
import comparators.j_2

class PagerItemContent(private val favorites: List<ShaderItem>,
                       private val onOpenDetail: (Int) -> Unit) : (c0_2, Int, j_2, Int) -> Unit {
    override fun invoke(
        pager: c0_2,
        page: Int,
        composer: j_2,
        changed: Int
    ) {
        val shader = favorites[page]
        ShaderCard(
            shader,
            androidx.compose.foundation.e_2.c(g1.f_2.a_2.b, OpenDetailClick(onOpenDetail, shader)),
            composer,
            8,
            0
        )
    }
}
