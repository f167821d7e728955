/*
 * A click handler, usable as a plain function, that launches the wallpaper-setting coroutine in
 * the given scope and counts each request.
 */
package buttoncolor

import android.app.Activity

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import model.ShaderItem
import prefs.ShaderPreferences

class ShaderDetailAction(
    private val scope: CoroutineScope,
    private val helper: ShaderPreferences,
    private val shaders: List<ShaderItem>,
    private val activity: Activity,
    private val pagerState: MutableIntState,
    private val setCount: MutableState<Int>
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            SetWallpaperCoroutine(helper, shaders, activity, pagerState).run()
        }
        // The counter rises as soon as the coroutine is launched, without waiting for it; the
        // detail screen watches it to reload the interstitial ad.
        setCount.value = setCount.value + 1
    }

}
