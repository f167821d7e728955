package shaderview

import analytics.AnalyticsHolder
import android.os.Bundle
import buttoncolor.ButtonColorHolder
import buttoncolor.getButtonColorPair
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import model.ShaderItem
import shaderdetail.ShaderDetailViewModel

/** The palette detail view's model: its screen view, and button colours from each palette. */
class ButtonColorViewModel(shader: ShaderItem) : ShaderDetailViewModel(shader) {

    fun logScreenView(shaderName: String, version: Int, screenName: String) {
        val args = Bundle()
        args.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        args.putString("shader_name", shaderName)
        args.putInt("shader_version", version)
        AnalyticsHolder.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, args)
    }

    /**
     * Hands each palette to [onButtonColors] as a colour pair; getButtonColorPair blocks for its
     * delay, so it runs off the main thread. Collects until the caller's scope ends.
     */
    suspend fun collectButtonColors(onButtonColors: (ButtonColorHolder) -> Unit) {
        // Returns before collection starts, so the listener is in place before any palette is
        // forwarded.
        withContext(Dispatchers.Default) { getButtonColorPair(this@ButtonColorViewModel, onButtonColors) }
        // A StateFlow never completes, so this suspends until cancelled. The initial null is
        // skipped.
        palette.filterNotNull().collect { paletteListener?.invoke(it) }
    }
}
