/*
 * Renders one pager page as a shader card whose click logs an analytics event and then runs an
 * interstitial ad trigger built with a callback to onPageClick. The four MutableState flags and
 * the lifecycle come from the listing content and are handed unchanged to the trigger.
 */
package app.shader.listing

import adconfig.AdManager
import analytics.AnalyticsHolder
import android.app.Activity
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import app.ads2.InterstitialTriggerFactory
import components.ShaderCard
import model.ShaderItem

class ShaderPageContent(
    val shaders: List<ShaderItem>,
    val startIndex: Int,
    val onPageClick: (Int) -> Unit,
    val activity: Activity,
    val lifecycleOwner: LifecycleOwner,
    val showProgressBar: MutableState<Boolean>,
    val showLoadingDialog: MutableState<Boolean>,
    val adShowNotice: MutableState<Boolean>,
    val adShowing: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(page: Int) {
        // Indexes the list directly, so page must be below shaders.size or this throws.
        val shaderItem = shaders[page]
        ShaderCard(
            shaderItem,
            Modifier.clickable {
                // The event carries startIndex as param1 and the tapped shader id as param2, and
                // it is logged on every click before the ad trigger runs.
                val bundle = Bundle()
                bundle.putInt("param1", startIndex)
                bundle.putInt("param2", shaderItem.id)
                AnalyticsHolder.getInstance().logEvent(bundle, "q_shader_listing_screen_goto_detail")

                // The callback reports the tapped shader's id, not its page index, to
                // onPageClick.
                InterstitialTriggerFactory.createTrigger(
                    activity,
                    showProgressBar,
                    showLoadingDialog,
                    adShowNotice,
                    adShowing,
                    lifecycleOwner.lifecycle,
                    AdManager.interstitial,
                    { onPageClick(shaderItem.id) },
                    false
                ).invoke()
            }
        )
    }
}
