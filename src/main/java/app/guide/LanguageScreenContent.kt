package app.guide

import android.app.Activity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.lifecycle.m_2
import if_.s0_2
import kotlin.jvm.functions.Function3
import app.callbacks.k0_2
import o2.z_2
import s0.i6_2
import s0.x4_2
import s0.y0_2
import s0.z0_2
import java.util.Locale

/**
 * Composable content for the language screen. It holds the state holders themselves, so the
 * chooser and the Next button can both read and write them.
 */
class LanguageScreenContent(
    private val activity: Activity,
    private val isExpanded: MutableState<Boolean>,
    private val selectedLocale: MutableState<Locale>,
    private val showRestart: MutableState<Boolean>,
    private val showWarning: MutableState<Boolean>,
    private val showConfirm: MutableState<Boolean>,
    private val lifecycleOwner: m_2,
    private val onBack: () -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(p1: PaddingValues, p2: Composer, p3: Int) {
        // Nothing changed since the last composition: skip this group
        if ((p3 and 81) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        }
        else {
            val modifier = g1.f_2.a_2.b
            val width = androidx.compose.foundation.c_2.b(
                androidx.compose.foundation.layout.e_2.c,
                (p2.consume(z0_2.a_5) as y0_2).b,
                k0_2.a
            )
            val vertical = d0.b_2.f
            val horizontal = g1.a_2.a_3.k
            val context = activity
            val onBack = onBack
            val lifecycleOwner = lifecycleOwner
            val showRestart = showRestart
            val showWarning = showWarning
            val showConfirm = showConfirm
            // Each group or node started below needs a matching end, in reverse order. Otherwise
            // the composer's group structure no longer lines up; the outer ends come after the
            // last child.
            p2.startReplaceableGroup(-483455358)
            val measurePolicy = d0.o_2.a(vertical, horizontal, p2)
            p2.startReplaceableGroup(-1323940314)
            val keyHash = p2.compoundKeyHash
            val localMap = p2.currentCompositionLocalMap
            val nodeFactory = b2.e_2.a_2.b_5
            val materializer = z1.v_2.a(width)
            // The layout node is emitted only when the composer's applier is an Applier; the other
            // branch emits none of the children.
            if (p2.applier !is Applier<*>) {
                s0_2.E()
            } else {
                p2.startReusableNode()
                // On first composition a new node is created; on recomposition the existing node
                // at this position is reused.
                if (p2.inserting)
                    p2.createNode(nodeFactory)
                else
                    p2.useNode()
                s0_2.X(p2, measurePolicy, b2.e_2.a_2.f)
                s0_2.X(p2, localMap, b2.e_2.a_2.e_4)
                // The key hash is written only for a new node or when the remembered value
                // differs, so unchanged recompositions skip the write.
                if (p2.inserting || p2.rememberedValue() != keyHash) {
                    com.google.android.gms.ads.internal.client.a_2.j(
                        keyHash, p2, keyHash, b2.e_2.a_2.g
                    )
                }
                com.apm.insight.runtime.v_2.f(0, materializer, SkippableUpdater<b2.e_2>(p2), p2, 2058660585)
                // Children are emitted in order: this one, the title, the nested layout with the
                // chooser, the Next button, then the last one.
                s0_2.j(androidx.compose.foundation.layout.e_2.c(modifier, 40f), p2)
                val top = androidx.compose.foundation.layout.d_2.e(modifier, 20f)
                i6_2.b(
                    s0_2.Y(com.evrovex.livewallpaper.R.string.language_title, p2),
                    top,
                    (p2.consume(z0_2.a_5) as y0_2).a,
                    ag.m_2.A(30),
                    null,
                    z_2.h,
                    null,
                    0L,
                    null,
                    u2.h_2(3),
                    ag.m_2.A(30),
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    p2,
                    199728,
                    6,
                    129488
                )
                val weighted = com.apm.insight.runtime.v_2.j(1.0f)
                // The nested layout opens its own groups and node, and closes them right after
                // LocaleChooser, before the button is emitted.
                p2.startReplaceableGroup(-483455358)
                val innerMeasurePolicy = d0.o_2.a(
                    d0.b_2.c, g1.a_2.a_3.j, p2
                )
                p2.startReplaceableGroup(-1323940314)
                val innerKeyHash = p2.compoundKeyHash
                val innerLocalMap = p2.currentCompositionLocalMap
                val innerMaterializer = z1.v_2.a(weighted)
                if (p2.applier !is Applier<*>) {
                    s0_2.E()
                } else {
                    p2.startReusableNode()
                    if (p2.inserting)
                        p2.createNode(nodeFactory)
                    else
                        p2.useNode()
                    s0_2.X(p2, innerMeasurePolicy, b2.e_2.a_2.f)
                    s0_2.X(p2, innerLocalMap, b2.e_2.a_2.e_4)
                    if (p2.inserting || p2.rememberedValue() != innerKeyHash) {
                        com.google.android.gms.ads.internal.client.a_2.j(
                            innerKeyHash,
                            p2,
                            innerKeyHash,
                            b2.e_2.a_2.g
                        )
                    }
                    com.apm.insight.runtime.v_2.f(
                        0,
                        innerMaterializer,
                        SkippableUpdater<b2.e_2>(p2),
                        p2,
                        2058660585
                    )
                    // The chooser gets the current values, so a change to isExpanded or
                    // selectedLocale recomposes this content with the new values.
                    LocaleChooser(
                        isExpanded.value,
                        selectedLocale.value,
                        LocaleSelectedHandler(context, selectedLocale),
                        p2,
                        64,
                        0
                    )
                    // Closes the nested layout innermost first; moving these after the button
                    // would put the button inside the nested node.
                    p2.endReplaceableGroup()
                    p2.endNode()
                    p2.endReplaceableGroup()
                    p2.endReplaceableGroup()
                    val buttonModifier = androidx.compose.foundation.layout.e_2.g(
                        androidx.compose.foundation.layout.d_2.e(modifier, 20f),
                        320f,
                        56f
                    )
                    // The button is disabled while the flag is set
                    val enabled = !isExpanded.value
                    // The shape lookup sits in its own group, which is closed right after it.
                    p2.startReplaceableGroup(1266660211)
                    val shape = x4_2.a(
                        t0.k_2.b, p2
                    )
                    p2.endReplaceableGroup()
                    // The click handler gets the MutableState objects, not their values, so it can
                    // set the flags that show the dialogs and collapse the chooser.
                    s0.p0_2.a(
                        NextButtonClickHandler(
                            context,
                            isExpanded,
                            showRestart,
                            showWarning,
                            showConfirm,
                            lifecycleOwner,
                            onBack
                        ),
                        buttonModifier,
                        enabled,
                        shape,
                        null,
                        null,
                        null,
                        null,
                        null,
                        c1.b_2.b(
                            p2,
                            -342168233,
                            NextButtonContent(isExpanded)
                        ),
                        p2,
                        805306416,
                        496
                    )
                    s0_2.j(
                        androidx.compose.foundation.layout.e_2.c(modifier, 50f),
                        p2
                    )
                    // Closes the outer layout's groups and node, opened before the first child.
                    p2.endReplaceableGroup()
                    p2.endNode()
                    p2.endReplaceableGroup()
                    p2.endReplaceableGroup()
                }
            }
        }
    }
}
