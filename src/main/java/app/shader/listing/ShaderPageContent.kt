package app.shader.listing

import analytics.AnalyticsLogger
import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.m_2
import model.ShaderItem
import pager.PagerScope
import runtime.Composer
import runtime.MutableState
import screen.ShaderScreens
import ui.Modifier

/**
 * Renders one pager page; page indexes into shaders directly, so the pager's page count must not
 * exceed the list size.
 */
class ShaderPageContent(
    val shaders: List<ShaderItem>,
    val startIndex: Int,
    val onPageClick: (Int) -> Unit,
    val activity: Activity,
    val lifecycleOwner: m_2,
    val state1: MutableState<Boolean>,
    val state2: MutableState<Boolean>,
    val state3: MutableState<Boolean>,
    val state4: MutableState<Boolean>
) : Function4<PagerScope, Int, Composer?, Int, Unit> {

    override fun invoke(pagerScope: PagerScope, page: Int, composer: Composer?, flags: Int) {
        val shaderItem = shaders[page]
        SplashPrefsCoroutine.ShaderCard(
            shaderItem,
            androidx.compose.foundation.e_2.c(Modifier.Companion.instance) {
                val bundle = Bundle()
                // param1 is the index the listing opened at, not the page being tapped.
                bundle.putInt("param1", startIndex)
                bundle.putInt("param2", shaderItem.id)
                AnalyticsLogger.getInstance().logEvent(bundle, "q_shader_listing_screen_goto_detail")

                // The trailing lambda reports the tapped shader's id, not its page index, to
                // onPageClick.
                ShaderScreens.openDetail(
                    activity,
                    state1,
                    state2,
                    state3,
                    state4,
                    lifecycleOwner
                ) {
                    onPageClick(shaderItem.id)
                }
            },
            composer!!,
            8,
            0
        )
    }
}
