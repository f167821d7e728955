/*
 * Draws the favourites body inside the given padding values and picks one of two layouts by
 * whether favorites is empty. The empty case shows a single pic_blank image. Otherwise the body
 * holds h0.p_2.a, driven by pagerState with FavoriteAtIndex and PagerItemContent, followed by
 * b9.g_2.d, which gets the list size. Both branches build their node through the same composer
 * call sequence; they differ in group key, alignment, extra modifier and how content is attached.
 */
package app.shader.favorites

import com.evrovex.livewallpaper.R
import d0.a1_2
import h0.h0_2
import h0.j0_2
import if_.s0_2
import model.ShaderItem
import s0.y0_2
import s0.z0_2
import comparators.j_2
import comparators.q2_2
import z.o0_2
import z1.v_2

class ShaderFavoritesList(
    private val favorites: List<ShaderItem>,
    pagerState: j0_2,
    private val onOpenDetail: (Int) -> Unit
) : (a1_2, j_2, Int) -> Unit {
    private val pagerState: h0_2 = pagerState

    override fun invoke(paddingValues: a1_2, composer: j_2, changed: Int) {
        // composer.H(paddingValues) is consulted only when changed has none of the 0xe bits set,
        // and it ORs in 4 or 2. For example, changed = 0 with H false gives dirty = 2.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.H(paddingValues)) 4 else 2) else changed
        // With dirty = 2 the masked value is 2, not 18, so the body runs. Only values whose 0x5b
        // bits equal exactly 18 can reach composer.B().
        if ((dirty and 0x5b) == 18 && composer.h()) {
            composer.B()
        } else {
            val empty = favorites.isEmpty()
            val mod = g1.f_2.a_2.b
            if (empty) {
                // Nothing saved yet: show a centered placeholder image
                composer.u(-89138409)
                // Beyond the padding, the empty case adds layout.e_2.c and uses alignment a_3.d.
                // The other branch applies only the padding and uses a_3.e.
                val modifier = androidx.compose.foundation.layout.d_2.d(mod, paddingValues)
                    .b(androidx.compose.foundation.layout.e_2.c)
                val alignment = g1.a_2.a_3.d
                composer.u(733328855)
                val rememberBoxMeasurePolicy = d0.h_2.c(alignment, false, composer)
                composer.u(-1323940314)
                val currentCompositeKeyHash = composer.D()
                val currentCompositionLocalMap = composer.l()
                val collectionType = b2.e_2.a_2.b_5
                val collectionContentFactory = v_2.a(modifier)
                if (composer.i() !is u0.d_2) {
                    s0_2.E()
                }
                composer.A()
                if (composer.e()) {
                    composer.q(collectionType)
                } else {
                    composer.m()
                }
                s0_2.X(
                    composer,
                    rememberBoxMeasurePolicy,
                    b2.e_2.a_2.f
                )
                s0_2.X(
                    composer,
                    currentCompositionLocalMap,
                    b2.e_2.a_2.e_4
                )
                val setCompositeKeyHash = b2.e_2.a_2.g
                // The setter also runs when composer.v() no longer matches the value composer.D()
                // returned above, so an unchanged hash is not written again.
                if (composer.e() || composer.v() != currentCompositeKeyHash) {
                    com.google.android.gms.ads.internal.client.a_2.j(
                        currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash
                    )
                }
                // Here key 2058660585 goes to v_2.f together with the content factory. The
                // non-empty branch instead calls k on the factory and then u(2058660585)
                // separately.
                com.apm.insight.runtime.v_2.f(0, collectionContentFactory, q2_2(composer), composer, 2058660585)
                o0_2.a(
                    g2.b_2.a(R.mipmap.pic_blank, composer), null, null, null, null, 0.0f, null,
                    composer, 56, 124
                )
                // Keep this closing sequence in step with the openings. Each branch makes three u
                // calls with literal keys, one A call and one use of key 2058660585, then four G
                // calls and one o.
                composer.G()
                composer.o()
                composer.G()
                composer.G()
                composer.G()
            } else {
                composer.u(-89138075)
                val fillMaxSizeModifier = androidx.compose.foundation.layout.d_2.d(mod, paddingValues)
                val alignment = g1.a_2.a_3.e
                composer.u(733328855)
                val rememberBoxMeasurePolicy = d0.h_2.c(alignment, false, composer)
                composer.u(-1323940314)
                val currentCompositeKeyHash = composer.D()
                val currentCompositionLocalMap = composer.l()
                val collectionType = b2.e_2.a_2.b_5
                val collectionContentFactory = v_2.a(fillMaxSizeModifier)
                if (composer.i() !is u0.d_2) {
                    s0_2.E()
                }
                composer.A()
                if (composer.e()) {
                    composer.q(collectionType)
                } else {
                    composer.m()
                }
                s0_2.X(
                    composer,
                    rememberBoxMeasurePolicy,
                    b2.e_2.a_2.f
                )
                s0_2.X(
                    composer,
                    currentCompositionLocalMap,
                    b2.e_2.a_2.e_4
                )
                val setCompositeKeyHash = b2.e_2.a_2.g
                if (composer.e() || composer.v() != currentCompositeKeyHash) {
                    com.google.android.gms.ads.internal.client.a_2.j(
                        currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash
                    )
                }
                collectionContentFactory.k(q2_2(composer), composer, 0)
                composer.u(2058660585)
                // FavoriteAtIndex and PagerItemContent both index the same favorites list, so an
                // index valid for one is valid for the other.
                h0.p_2.a(
                    pagerState, null, null, null, 0, 0.0f, null, null, false, false,
                    FavoriteAtIndex(favorites), null,
                    c1.b_2.b(
                        composer,
                        1673446987,
                        PagerItemContent(
                            favorites,
                            onOpenDetail
                        )
                    ),
                    composer, 0, 384, 3070
                )
                val size = favorites.size
                val indicatorModifier = androidx.compose.foundation.layout.d_2.e(mod, 24f)
                // The value 6f feeds both k0.f_2.a and the height argument of b9.g_2.d, so
                // changing it moves shape and height together.
                val indicatorHeight = 6f
                val indicatorShape = k0.f_2.a(indicatorHeight)
                // composer.I(colorScheme) is read twice and cast to y0_2, taking field c and then
                // field a. A value of another type throws ClassCastException.
                val colorScheme = z0_2.a_5
                b9.g_2.d(
                    pagerState,
                    size,
                    indicatorModifier,
                    null,
                    (composer.I(colorScheme) as y0_2).c,
                    (composer.I(colorScheme) as y0_2).a,
                    8f,
                    indicatorHeight,
                    0.0f,
                    indicatorShape,
                    composer,
                    14156160,
                    264
                )
                // Mirrors the empty branch's closing calls; change both together.
                composer.G()
                composer.o()
                composer.G()
                composer.G()
                composer.G()
            }
        }

    }
}
