/*
 * Makes the same d0_2.b call as ButtonPlainPreview, except that its second argument passes through
 * a_2.b first.
 */
package buttoncolor

import m1.t_2

import o0.d0_2

import q0.k_2

internal val ButtonRotatedPreview = { composer: u0.j_2, i: Int ->
    // Skip only when nothing changed and the composer allows skipping
    if ((i and 0b1011 != 0b0010) || !composer.h()) {
        // Only the second argument differs from the plain preview: e_2.c is wrapped with 180f
        // among the arguments.
        d0_2.b(
            k_2.a(),
            androidx.compose.ui.graphics.a_2.b(
                androidx.compose.foundation.layout.e_2.c,
                0f,
                0f,
                180f,
                null,
                false,
                130815
            ),
            t_2.e,
            composer,
            3504
        )
    } else {
        composer.B()
    }
}
