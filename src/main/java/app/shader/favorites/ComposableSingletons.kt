/*
 * Holds fixed content lambdas as singleton values, each created once through a_2 under its own
 * numeric key. Each one reads its string or drawable resource through the composer. When the 0xb/2
 * change check passes together with composer.h(), each calls composer.B() instead of its body.
 */
package app.shader.favorites

import b1.c_2
import c1.a_2
import com.evrovex.livewallpaper.R
import g2.b_2
import if_.s0_2
import s0.i6_2
import s0.n1_2
import ui.theme.FontTokens
import comparators.j_2

object ComposableSingletons {
    /**
     * Title text from R.string.shader_favorites_title, drawn with FontTokens.lobsterFontFamily.
     * ShaderFavoritesContent passes it as the first argument to i0_2.b.
     */
    val titleContent = a_2(-678078305, { composer: j_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.h()) {
            composer.B()
        } else {
            i6_2.b(
                s0_2.Y(R.string.shader_favorites_title, composer), null, 0L, 0L, null, null,
                FontTokens.lobsterFontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 1572864, 0, 131006
            )
        }
    }, false)
    /**
     * Used by BackButtonContent: passes c_2.v and the platform's android.R.string.cancel text to
     * n1_2.b.
     */
    val cancelButtonContent = a_2(-349883074, { composer: j_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.h()) {
            composer.B()
        } else {
            n1_2.b(
                c_2.v(composer),
                s0_2.Y(android.R.string.cancel, composer),
                null,
                0L,
                composer,
                0,
                12
            )
        }
    }, false)
    /**
     * TopBarActions shows this only when favorites is non-empty; it passes the heart_minus_24px
     * drawable and the unfavorite string to n1_2.a.
     */
    val unfavoriteIconContent = a_2(1476392402, { composer: j_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.h()) {
            composer.B()
        } else {
            n1_2.a(
                b_2.a(R.drawable.heart_minus_24px, composer),
                s0_2.Y(R.string.shader_favorites_unfavorite, composer),
                null,
                0L,
                composer,
                8,
                12
            )
        }
    }, false)
}
