/*
 * Lazy-list item body for the thank-you part of the feedback sheet. It first builds a row node by
 * hand: it opens groups, creates or reuses the node, writes its properties, then closes
 * everything. That row holds a weight-1 element and a close button running ConfirmAction. Below it
 * come the ic_done image, a title text, a second text and a 320 by 48 button running SubmitAction,
 * separated by fixed gaps. The same state and scope are handed to both actions, so both hide the
 * same sheet.
 */
package app.settings

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ui.theme.FontTokens
import com.evrovex.livewallpaper.R
import d0.h1_2
import if_.s0_2
import kotlinx.coroutines.CoroutineScope
import o0.i1_2
import s0.i6_2
import s0.m1_2
import s0.p0_2
import comparators.q2_2
import z.o0_2

/**
 * state is the sheet that both the close and the submit action hide. scope is where each action
 * launches its hide coroutine. onConfirm only reaches SubmitAction.
 */
class FeedbackContent2(
    val state : i1_2,
    val onConfirm : () -> Unit,
    val scope: CoroutineScope,
    ) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(itemScope: LazyItemScope, composer: Composer, i: Int) {
        // Worked case: i = 16 gives 16 and 0x51 = 16, so the item may skip if the composer allows
        // it. i = 17 gives 17 and takes the full composition path.
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Row holding a weighted spacer and the close button
            composer.startReplaceableGroup(693286680)
            val measurePolicy = h1_2.a(d0.b_2.a, g1.a_2.a_3.h, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = b2.e_2.a_2.b_5
            val skippableUpdate = z1.v_2.a(Modifier)
            if (composer.applier !is Applier<*>) {
                s0_2.E()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first insertion a new node is made from factory. On recomposition, useNode steps
            // onto the existing node instead of creating another.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Properties are written after the node is created or reused, so both paths receive
            // the current measure policy and composition locals.
            s0_2.X(composer, measurePolicy, b2.e_2.a_2.f)
            s0_2.X(composer, localMap, b2.e_2.a_2.e_4)
            val setCompositeKeyHash = b2.e_2.a_2.g
            // The key hash is written only on insertion or when the remembered value differs from
            // the current hash, avoiding a redundant write on every recomposition.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                com.google.android.gms.ads.internal.client.a_2.j(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            com.apm.insight.runtime.v_2.f(0, skippableUpdate, q2_2(composer), composer, 2058660585)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight ${1.0f}; must be greater than zero")
            }
            // Weight 1.0f with fill set to true, capped at Float.MAX_VALUE, is applied to the
            // element placed before the close button.
            s0_2.j(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true), composer)
            // The close button runs ConfirmAction, which only hides the sheet: it logs no event
            // and does not call onConfirm.
            m1_2.a(ConfirmAction(state, scope), null, false, null, null, FeedbackComposables.closeIcon, composer, 196608, 30)
            // The node and groups close here in reverse order of opening. An unmatched start or
            // end would leave the composer's groups out of step.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
    o0_2.a(
        g2.b_2.a(R.mipmap.ic_done, composer),
        null,
        null,
        null,
        null, 0.0f,
        null,
        composer,
        56,
        124
    )
    // 20f separates the image from the title and sits before and after the submit button. The two
    // texts are only 10f apart.
    val spacing = 20f
    s0_2.j(androidx.compose.foundation.layout.e_2.c(Modifier, spacing), composer)
    // The title uses FontTokens.title, while the text below passes null in that slot.
    i6_2.b(
        s0_2.Y(R.string.feedback_thanks, composer),
        null,
        0L,
        0L,
        null,
        null,
        null,
        0L,
        null,
        u2.h_2(3),
        0L,
        0,
        false,
        0,
        0,
        null,
        FontTokens.title,
        composer,
        0,
        1572864,
        65022
    )
    s0_2.j(androidx.compose.foundation.layout.e_2.c(Modifier, 10f), composer)
    i6_2.b(
        s0_2.Y(R.string.feedback_better, composer),
        null,
        0L,
        0L,
        null,
        null,
        null,
        0L,
        null,
        u2.h_2(3),
        0L,
        0,
        false,
        0,
        0,
        null,
        null,
        composer,
        0,
        0,
        130558
    )
    s0_2.j(androidx.compose.foundation.layout.e_2.c(Modifier, spacing), composer)
    // This 320f by 48f button runs SubmitAction, which logs, hides the sheet and calls onConfirm.
    // Its label comes from FeedbackComposables.confirmButton.
    p0_2.a(
        SubmitAction(state, onConfirm, scope),
        androidx.compose.foundation.layout.e_2.a(Modifier, 320f, 48f),
        false,
        null,
        null,
        null,
        null,
        null,
        null,
        FeedbackComposables.confirmButton,
        composer,
        805306416,
        508
    )
    s0_2.j(androidx.compose.foundation.layout.e_2.c(Modifier, spacing), composer)
        }
    }
    }
