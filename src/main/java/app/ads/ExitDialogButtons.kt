/*
 * Supplies the row content for the exit dialog's buttons as five (RowScope, Composer, Int) -> Unit
 * objects. Each object is passed to c1.a_2 with its own literal key and false, and is exposed as a
 * field. Every object first tests changed against 0x51 together with composer.h(), and when that
 * test holds it only calls composer.B(). Two objects emit a single i6_2.b text call with either
 * the confirm or the cancel string. The other three run one shared setup sequence on the composer,
 * then emit an n1_2.b image call, an s0_2.j call and an i6_2.b label, and finish with a fixed run
 * of closing calls.
 */
package app.ads

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.common.AppUtils
import d0.h1_2
import if_.s0_2
import app.callbacks.t_2
import s0.i6_2
import s0.l0_2
import s0.n1_2
import comparators.q2_2
import ui.theme.FontTokens
import z1.v_2

/** 退出确认对话框的按钮内容。 */
object ExitDialogButtons {
    /**
     * Each field hands c1.a_2 a distinct literal key, the content object it is named after, and
     * false; confirmButton wraps ConfirmButtonContent.
     */
    val confirmButton = c1.a_2(-2694036, ConfirmButtonContent, false)
    /**
     * confirmTextButton and cancelTextButton wrap the two text-only objects, which differ only in
     * the string resource they read.
     */
    val confirmTextButton = c1.a_2(369155246, ConfirmTextButtonContent, false)
    val cancelTextButton = c1.a_2(-578896720, CancelTextButtonContent, false)
    /**
     * The content of confirmTonalButton matches that of confirmButton except for the modifier
     * built at its start.
     */
    val confirmTonalButton = c1.a_2(-931524098, ConfirmTonalButtonContent, false)
    /**
     * cancelIconButton is the only field whose content builds and caches its own vector instead of
     * calling p0.d_2.a().
     */
    val cancelIconButton = c1.a_2(1856966556, CancelIconButtonContent, false)

    /**
     * Confirm row built on the modifier from d_2.g(contentPadding, 0f, 10, 1). It emits the
     * p0.d_2.a() image sized with e_2.f(contentPadding, 24), then an s0_2.j call, then the
     * common_app_exit_confirm label on the subtitle style.
     */
    object ConfirmButtonContent : (RowScope, Composer, Int) -> Unit {
        override fun invoke(
            scope: RowScope,
            composer: Composer,
            changed: Int,
        ) {
            // Masking with 0x51 keeps bits 0x01, 0x10 and 0x40 of changed, and the result equals
            // 16 only when 0x10 is the only one of them set. For example, changed = 0x12 masks to
            // 0x10 and can take the composer.B() branch, while 0x11 or 0x50 never can.
            // composer.h() must also return true.
            if ((changed and 0x51) == 16 && composer.h()) {
                composer.B()
            } else {
                // contentPadding (g1.f_2.a_2.b) is the base value for the row modifier and for
                // both e_2.f calls below, which use 24 and l0_2.e.
                val contentPadding = g1.f_2.a_2.b
                // ConfirmTonalButtonContent and CancelIconButtonContent use d_2.e(contentPadding,
                // 5) here instead; apart from this argument list, the body is identical to
                // ConfirmTonalButtonContent.
                val buttonTextModifier =
                    androidx.compose.foundation.layout.d_2.g(contentPadding, 0f, 10, 1)
                // This value from g1.b_2.b_3(0.3f) is used only as the second argument to h1_2.a
                // when rowMeasurePolicy is produced.
                val buttonContentColor = g1.b_2.b_3(0.3f)
                composer.u(693286680)
                val rowMeasurePolicy =
                    h1_2.a(d0.b_2.a, buttonContentColor, composer)
                composer.u(-1323940314)
                // density and layoutDirection are read here. layoutDirection goes to the second
                // s0_2.X call, and density is compared with composer.v() further down.
                val density = composer.D()
                val layoutDirection = composer.l()
                // originalBlock is used only on the path where composer.e() returns true, as the
                // argument to composer.q.
                val originalBlock = b2.e_2.a_2.b_5
                val rowLayoutModifier =
                    v_2.a(buttonTextModifier)
                // Everything below requires composer.i() to be a u0.d_2. Otherwise s0_2.E() is
                // called, and if it returns, a NullPointerException ends the method.
                if (composer.i() !is u0.d_2) {
                    s0_2.E()
                    throw NullPointerException()
                }
                composer.A()
                // composer.e() chooses between q(originalBlock) and m(). e() is checked again
                // before a_2.j, so both decisions rest on it.
                if (composer.e()) {
                    composer.q(originalBlock)
                } else {
                    composer.m()
                }
                // rowMeasurePolicy and layoutDirection each go to s0_2.X paired with their own
                // b2.e_2.a_2 member, f and e_4 respectively; keep each value with its member.
                s0_2.X(composer, rowMeasurePolicy, b2.e_2.a_2.f)
                s0_2.X(composer, layoutDirection, b2.e_2.a_2.e_4)
                val ctorSupport = b2.e_2.a_2.g
                // a_2.j runs when composer.e() is true or composer.v() differs from density, and
                // receives density twice plus ctorSupport. When neither condition holds,
                // ctorSupport is left unused.
                if (composer.e() || composer.v() != density) {
                    com.google.android.gms.ads.internal.client.a_2.j(density, composer, density, ctorSupport)
                }
                // rowLayoutModifier, made by v_2.a from buttonTextModifier, is given a q2_2 built
                // around the composer before the children are emitted.
                rowLayoutModifier.k(q2_2<Any>(composer), composer, 0)
                composer.u(2058660585)
                // First child: n1_2.b with p0.d_2.a(), null, a size from e_2.f(contentPadding,
                // 24), 0L and the literals 432 and 8. CancelIconButtonContent puts its cached
                // vector in the first slot instead.
                n1_2.b(
                    p0.d_2.a(),
                    null,
                    androidx.compose.foundation.layout.e_2.f(contentPadding, 24),
                    0L,
                    composer,
                    432,
                    8
                )
                // The s0_2.j call sits between the image and the label, with its argument derived
                // from contentPadding and l0_2.e.
                s0_2.j(
                    androidx.compose.foundation.layout.e_2.f(contentPadding, l0_2.e),
                    composer
                )
                // The label text is resolved from R.string.common_app_exit_confirm by s0_2.Y and
                // drawn with FontTokens.subtitleTextStyle. The trailing integers 0, 1575936 and
                // 57342 are the same in all three row objects.
                i6_2.b(
                    s0_2.Y(
                        com.evrovex.livewallpaper.R.string.common_app_exit_confirm,
                        composer
                    ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, FontTokens.subtitleTextStyle, composer, 0, 1575936, 57342
                )
                // Above, three composer.u calls and one composer.A call open; here, three G calls
                // and one o call close. Edit both sides together so the composer receives the same
                // sequence.
                composer.G()
                composer.o()
                composer.G()
                composer.G()
            }
        }
    }

    /**
     * Text-only content: one i6_2.b call with the confirm string and AppUtils.packInt(20) as its
     * fourth argument, and no row, image or style.
     */
    object ConfirmTextButtonContent : (RowScope, Composer, Int) -> Unit {
        override fun invoke(
            scope: RowScope,
            composer: Composer,
            changed: Int,
        ) {
            // Same 0x51 check as in ConfirmButtonContent.
            if ((changed and 0x51) == 16 && composer.h()) {
                composer.B()
            } else {
                // The trailing integers 3072, 0 and 131062 are shared only with
                // CancelTextButtonContent; the row labels use 0, 1575936 and 57342 with a
                // different argument list.
                i6_2.b(
                    s0_2.Y(
                        com.evrovex.livewallpaper.R.string.common_app_exit_confirm,
                        composer
                    ), null, 0L, AppUtils.packInt(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062
                )
            }
        }
    }

    /**
     * Cancel counterpart of ConfirmTextButtonContent; the call is the same except that it reads
     * R.string.common_app_exit_cancel.
     */
    object CancelTextButtonContent : (RowScope, Composer, Int) -> Unit {
        override fun invoke(
            scope: RowScope,
            composer: Composer,
            changed: Int,
        ) {
            if ((changed and 0x51) == 16 && composer.h()) {
                composer.B()
            } else {
                i6_2.b(
                    s0_2.Y(
                        com.evrovex.livewallpaper.R.string.common_app_exit_cancel,
                        composer
                    ), null, 0L, AppUtils.packInt(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062
                )
            }
        }
    }

    /**
     * Same body as ConfirmButtonContent, except that the row modifier comes from
     * d_2.e(contentPadding, 5).
     */
    object ConfirmTonalButtonContent : (RowScope, Composer, Int) -> Unit {
        override fun invoke(
            scope: RowScope,
            composer: Composer,
            changed: Int,
        ) {
            if ((changed and 0x51) == 16 && composer.h()) {
                composer.B()
            } else {
                val contentPadding = g1.f_2.a_2.b
                val buttonTextModifier =
                    androidx.compose.foundation.layout.d_2.e(contentPadding, 5)
                val buttonContentColor = g1.b_2.b_3(0.3f)
                composer.u(693286680)
                val rowMeasurePolicy =
                    h1_2.a(d0.b_2.a, buttonContentColor, composer)
                composer.u(-1323940314)
                val density = composer.D()
                val layoutDirection = composer.l()
                val originalBlock = b2.e_2.a_2.b_5
                val rowLayoutModifier =
                    v_2.a(buttonTextModifier)
                if (composer.i() !is u0.d_2) {
                    s0_2.E()
                    throw NullPointerException()
                }
                composer.A()
                if (composer.e()) {
                    composer.q(originalBlock)
                } else {
                    composer.m()
                }
                s0_2.X(composer, rowMeasurePolicy, b2.e_2.a_2.f)
                s0_2.X(composer, layoutDirection, b2.e_2.a_2.e_4)
                val ctorSupport = b2.e_2.a_2.g
                if (composer.e() || composer.v() != density) {
                    com.google.android.gms.ads.internal.client.a_2.j(density, composer, density, ctorSupport)
                }
                rowLayoutModifier.k(q2_2<Any>(composer), composer, 0)
                composer.u(2058660585)
                n1_2.b(
                    p0.d_2.a(),
                    null,
                    androidx.compose.foundation.layout.e_2.f(contentPadding, 24),
                    0L,
                    composer,
                    432,
                    8
                )
                s0_2.j(
                    androidx.compose.foundation.layout.e_2.f(contentPadding, l0_2.e),
                    composer
                )
                // This still reads the confirm string, so this object and ConfirmButtonContent
                // show the same label.
                i6_2.b(
                    s0_2.Y(
                        com.evrovex.livewallpaper.R.string.common_app_exit_confirm,
                        composer
                    ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, FontTokens.subtitleTextStyle, composer, 0, 1575936, 57342
                )
                composer.G()
                composer.o()
                composer.G()
                composer.G()
            }
        }
    }

    /**
     * Cancel row. It uses the modifier and setup sequence of ConfirmTonalButtonContent, but its
     * image is a vector built on first use and kept in p0.b_2.a, and its label is the cancel
     * string.
     */
    object CancelIconButtonContent : (RowScope, Composer, Int) -> Unit {
        override fun invoke(
            scope: RowScope,
            composer: Composer,
            changed: Int,
        ) {
            if ((changed and 0x51) == 16 && composer.h()) {
                composer.B()
            } else {
                val contentPadding = g1.f_2.a_2.b
                val buttonTextModifier =
                    androidx.compose.foundation.layout.d_2.e(contentPadding, 5)
                val buttonContentColor = g1.b_2.b_3(0.3f)
                composer.u(693286680)
                val rowMeasurePolicy =
                    h1_2.a(d0.b_2.a, buttonContentColor, composer)
                composer.u(-1323940314)
                val density = composer.D()
                val layoutDirection = composer.l()
                val originalBlock = b2.e_2.a_2.b_5
                val rowLayoutModifier =
                    v_2.a(buttonTextModifier)
                if (composer.i() !is u0.d_2) {
                    s0_2.E()
                    throw NullPointerException()
                }
                composer.A()
                if (composer.e()) {
                    composer.q(originalBlock)
                } else {
                    composer.m()
                }
                s0_2.X(composer, rowMeasurePolicy, b2.e_2.a_2.f)
                s0_2.X(composer, layoutDirection, b2.e_2.a_2.e_4)
                val ctorSupport = b2.e_2.a_2.g
                if (composer.e() || composer.v() != density) {
                    com.google.android.gms.ads.internal.client.a_2.j(density, composer, density, ctorSupport)
                }
                // This single v_2.f call receives rowLayoutModifier, a q2_2 built around the
                // composer, and the 2058660585 that the other row objects pass to composer.u after
                // rowLayoutModifier.k.
                com.apm.insight.runtime.v_2.f(
                    0,
                    rowLayoutModifier,
                    q2_2<Any>(composer),
                    composer,
                    2058660585
                )
                // 首次使用时构建并缓存取消图标。
                var icon_App_icon_widget_cancel: q1.d_2? = p0.b_2.a
                // The builder runs only while p0.b_2.a is null, and the block ends by storing its
                // result there.
                if (icon_App_icon_widget_cancel == null) {
                    // The builder is named "Filled.Cancel" and given four 24f values followed by
                    // 0L, 0, false and 96.
                    val iconBuilder = q1.d_2.a_2(
                        "Filled.Cancel",
                        24f,
                        24f,
                        24f,
                        24f,
                        0L,
                        0,
                        false,
                        96
                    )
                    val defaultFill = q1.m_2.a
                    val pathData = t_2.b
                    // fillBrush comes from t_2.b through m1.s0_2, and is handed to q1.d_2.a_2.a
                    // together with the finished group.
                    val fillBrush = m1.s0_2(pathData)
                    // currentGroup receives two runs of calls, each starting with h(...) and
                    // ending with a(); the first run starts at (12, 2).
                    val currentGroup = q1.e_2()
                    currentGroup.h(
                        12f,
                        2f
                    )
                    currentGroup.b(
                        6.47f,
                        2f,
                        2f,
                        6.47f,
                        2f,
                        12f
                    )
                    currentGroup.j(
                        4.47f,
                        10f,
                        10f,
                        10f
                    )
                    currentGroup.j(
                        10f,
                        -4.47f,
                        10f,
                        -10f
                    )
                    currentGroup.i(
                        17.53f,
                        2f,
                        12f,
                        2f
                    )
                    currentGroup.a()
                    // The second run starts at (17, 15.59), passes through eleven more points via
                    // f, and returns to (17, 15.59). Each point has a partner mirrored through
                    // (12, 12); for example, (17, 15.59) and (7, 8.41) sum to (24, 24).
                    currentGroup.h(
                        17f,
                        15.59f
                    )
                    currentGroup.f(
                        15.59f,
                        17f
                    )
                    currentGroup.f(
                        12f,
                        13.41f
                    )
                    currentGroup.f(
                        8.41f,
                        17f
                    )
                    currentGroup.f(
                        7f,
                        15.59f
                    )
                    currentGroup.f(
                        10.59f,
                        12f
                    )
                    currentGroup.f(
                        7f,
                        8.41f
                    )
                    currentGroup.f(
                        8.41f,
                        7f
                    )
                    currentGroup.f(
                        12f,
                        10.59f
                    )
                    currentGroup.f(
                        15.59f,
                        7f
                    )
                    currentGroup.f(
                        17f,
                        8.41f
                    )
                    currentGroup.f(
                        13.41f,
                        12f
                    )
                    currentGroup.f(
                        17f,
                        15.59f
                    )
                    currentGroup.a()
                    // currentGroup.a and fillBrush reach iconBuilder before b() is called, so the
                    // cached value includes both.
                    q1.d_2.a_2.a(iconBuilder, currentGroup.a, fillBrush)
                    icon_App_icon_widget_cancel = iconBuilder.b()
                    p0.b_2.a = icon_App_icon_widget_cancel
                }
                // The cached or freshly built vector goes where the confirm rows pass p0.d_2.a();
                // the size and literal flags are the same.
                n1_2.b(
                    icon_App_icon_widget_cancel,
                    null,
                    androidx.compose.foundation.layout.e_2.f(contentPadding, 24),
                    0L,
                    composer,
                    432,
                    8
                )
                s0_2.j(
                    androidx.compose.foundation.layout.e_2.f(contentPadding, l0_2.e),
                    composer
                )
                // The cancel string uses the same style and trailing integers as the confirm rows'
                // label.
                i6_2.b(
                    s0_2.Y(
                        com.evrovex.livewallpaper.R.string.common_app_exit_cancel,
                        composer
                    ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, FontTokens.subtitleTextStyle, composer, 0, 1575936, 57342
                )
                // These are the same four closing calls as in ConfirmButtonContent, although only
                // two composer.u calls appear above; the third opening value went through v_2.f.
                composer.G()
                composer.o()
                composer.G()
                composer.G()
            }
        }
    }
}
