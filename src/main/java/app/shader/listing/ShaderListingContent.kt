package app.shader.listing

import android.app.Activity
import androidx.lifecycle.m_2
import composable.ComposableLambdas
import helpers.Utils
import indicator.PagerIndicators
import layout.BoxLayout
import layout.PaddingValues
import material.ColorLocals
import material.Colors
import measure.Layouts
import model.ShaderItem
import node.UiNode
import pager.DefaultPagerState
import pager.Pager
import runtime.Applier
import runtime.Composer
import runtime.MutableState
import runtime.SkippableUpdater
import shape.RoundedShapes
import ui.Alignment
import ui.Modifier

/**
 * Content lambda for the listing screen's padded area: a box holding a vertical pager of shader
 * cards with a page indicator over it.
 */
class ShaderListingContent(
    val pagerState: DefaultPagerState,
    val shaders: List<ShaderItem>,
    val startIndex: Int,
    val onPageClick: (Int) -> Unit,
    val activity: Activity,
    val lifecycleOwner: m_2,
    val state1: MutableState<Boolean>,
    val state2: MutableState<Boolean>,
    val state3: MutableState<Boolean>,
    val state4: MutableState<Boolean>
) : Function3<PaddingValues, Composer?, Int, Unit> {

    override fun invoke(paddingValues: PaddingValues, composer: Composer?, flags: Int) {
        var currentFlags = flags
        // Low three bits of flags describe paddingValues; when zero the caller gave no stability
        // info, so compare it here and record 4 (changed) or 2 (same).
        if ((flags and 14) == 0) {
            currentFlags = currentFlags or if (composer!!.changed(paddingValues)) 4 else 2
        }

        // Mask 91 keeps the changed bits; result 18 means no parameter changed, so the whole body
        // can be skipped when the composer allows it.
        if ((currentFlags and 91) == 18 && composer!!.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Box inside the padding that holds the vertical pager and its page indicator
            val modifier = androidx.compose.foundation.layout.d_2.d(Modifier.Companion.instance, paddingValues)
            val alignment = Alignment.Companion.topStart
            val pager = pagerState
            val shaderList = shaders
            val index = startIndex
            val clickCallback = onPageClick
            val activityRef = activity
            val ownerRef = lifecycleOwner
            val s1 = state1
            val s2 = state2
            val s3 = state3
            val s4 = state4

            // Group keys must match their end calls in reverse order at the bottom; adding or
            // removing a start without its end corrupts the slot table.
            composer!!.startReplaceableGroup(733328855)
            val layoutPolicy = BoxLayout.rememberMeasurePolicy(
                alignment, false,
                composer
            )
            composer.startReplaceableGroup(-1323940314)
            val groupKey = composer.compoundKeyHash()
            val compositionLocalMap = composer.currentCompositionLocalMap()
            val constructor = UiNode.Companion.nodeFactory
            val modifierNodeInfo = Layouts.materializerOf(modifier)
            // Node creation below assumes a real applier; any other applier is a hard failure
            // rather than a silently detached node.
            if (composer.applier() !is Applier<*>) {
                Utils.invalidApplier()
                throw NullPointerException()
            }

            composer.startReusableNode()
            // New node only on first insertion; on recomposition the existing node is reused and
            // just updated.
            if (composer.isInserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }

            Utils.updateNode(composer, layoutPolicy, UiNode.Companion.setMeasurePolicy)
            Utils.updateNode(composer, compositionLocalMap, UiNode.Companion.setCompositionLocals)
            val groupSetter = UiNode.Companion.setCompositeKeyHash
            // Key hash is rewritten only when inserting or when the remembered value differs,
            // avoiding redundant node writes.
            if (composer.isInserting() || !(composer.rememberedValue() == groupKey)) {
                com.google.android.gms.ads.internal.client.a_2.j(groupKey, composer, groupKey, groupSetter)
            }

            modifierNodeInfo.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)

            // Keys pages by shader list so pages keep identity when the list changes.
            val itemProvider = ShaderPageKeyProvider(shaderList)

            Pager.VerticalPager(
                pager,
                null, null, null, 0, 0f, null, null, false, false,
                itemProvider,
                null,
                ComposableLambdas.composableLambda(composer, 900740447, ShaderPageContent(
                    shaderList, index, clickCallback, activityRef, ownerRef,
                    s1, s2, s3, s4
                )),
                composer, 0, 384, 3070
            )

            // Indicator dot count follows the list size, so it stays in step with the pager's
            // pages.
            val pageCount = shaderList.size
            val indicatorModifier = androidx.compose.foundation.layout.d_2.e(Modifier.Companion.instance, 24)

            val shape = RoundedShapes.roundedCornerShape(6f)

            val colorsLocal = ColorLocals.localColors
            PagerIndicators.PagerIndicator(
                pager,
                pageCount,
                indicatorModifier,
                null,
                (composer.consume(colorsLocal) as Colors).secondary,
                (composer.consume(colorsLocal) as Colors).primary,
                8,
                6f,
                0f,
                shape,
                composer,
                14156160,
                264
            )

            // Closes the groups in reverse of lines 92, 77, 67 and 62.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
