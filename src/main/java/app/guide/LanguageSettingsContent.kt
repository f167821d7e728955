/*
 * Content lambda that takes padding from its host and emits one layout node, built from that
 * padding, holding the locale chooser. The chooser always gets false as its first argument and the
 * current selectedLocale value. A pick goes to LocaleSelectHandler, whose state write recomposes
 * this content. The composer calls must keep the shown order: groups and the node are opened
 * before the chooser and closed after it.
 */
package app.guide

import android.content.Context
import androidx.compose.runtime.Applier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import if_.s0_2
import java.util.Locale
import kotlin.jvm.functions.Function3

class LanguageSettingsContent(
    private val context: Context,
    private val selectedLocale: MutableState<Locale>
): Function3<PaddingValues,Composer,Int, Unit> {
    override fun invoke(p1: PaddingValues, p2: Composer, p3: Int) {
        var p3 = p3
            // Mark the padding as changed or unchanged for the skip check below
            if ((p3 and 14) == 0) {
                p3 = p3 or (if (p2.changed(
                        p1
                    )
                ) 4 else 2)
            }
            // Skipping happens only when the masked flags equal 18, whose padding bits hold the
            // unchanged mark 2, and the composer reports skipping.
            if ((p3 and 91) == 18 && p2.skipping) {
                p2.skipToGroupEnd()
            } else {
                val width = androidx.compose.foundation.layout.d_2.d(
                    g1.f_2.a_2.b,
                    p1
                ).b(androidx.compose.foundation.layout.e_2.c)
                val horizontal = g1.a_2.a_3.k
                p2.startReplaceableGroup(-483455358)
                val measurePolicy = d0.o_2.a(
                    d0.b_2.c, horizontal, p2
                )
                p2.startReplaceableGroup(-1323940314)
                val keyHash = p2.compoundKeyHash
                val localMap = p2.currentCompositionLocalMap
                val nodeFactory = b2.e_2.a_2.b_5
                val materializer = z1.v_2.a(width)
                if (p2.applier !is Applier<*>) {
                    s0_2.E()
                } else {
                    p2.startReusableNode()
                    // The first composition creates the node from the factory, and later ones
                    // reuse the node already in the tree.
                    if (p2.inserting) {
                        p2.createNode(nodeFactory)
                    } else {
                        p2.useNode()
                    }
                    s0_2.X(p2, measurePolicy, b2.e_2.a_2.f)
                    s0_2.X(p2, localMap, b2.e_2.a_2.e_4)
                    val setKeyHash = b2.e_2.a_2.g
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value.
                    if (p2.inserting || p2.rememberedValue() != keyHash) {
                        com.google.android.gms.ads.internal.client.a_2.j(keyHash, p2, keyHash, setKeyHash)
                    }
                    com.apm.insight.runtime.v_2.f(0, materializer, SkippableUpdater<b2.e_2>(p2), p2, 2058660585)
                    LocaleChooser(
                        false,
                        selectedLocale.value,
                        LocaleSelectHandler(context, selectedLocale),
                        p2,
                        70,
                        0
                    )
                    // These ends close, innermost first, the groups and the node opened above, and
                    // they must stay balanced with those starts.
                    p2.endReplaceableGroup()
                    p2.endNode()
                    p2.endReplaceableGroup()
                    p2.endReplaceableGroup()
                }
            }
    }
}
