package buttoncolor

import m1.t_2

import o0.d0_2

import q0.k_2

internal val ButtonPlainPreview = { composer: u0.j_2, i: Int ->
    // Skip only when nothing changed and the composer allows skipping
    if ((i and 0b1011 != 0b0010) || !composer.h()) {
        d0_2.b(
            k_2.a(),
            androidx.compose.foundation.layout.e_2.c,
            t_2.e,
            composer,
            3504
        )
    } else {
        composer.B()
    }
}
