/*
 * Saves the shader on the current pager page as the chosen one, asks the activity to set the live
 * wallpaper, then logs an analytics event carrying that shader's id.
 */
package buttoncolor

import android.app.Activity
import android.os.Bundle

import androidx.compose.runtime.MutableIntState

import analytics.AnalyticsHolder.getInstance as analytics
import model.ShaderItem
import prefs.ShaderPreferences
import util.setLiveWallpaper

class SetWallpaperCoroutine(
    private val helper: ShaderPreferences,
    private val shaders: List<ShaderItem>,
    private val activity: Activity,
    private val pagerState: MutableIntState
) {

    suspend fun run() {
        // The index is read when run executes, not when it was launched, and it must lie within
        // shaders.
        val item = shaders[pagerState.intValue]
        val id = item.id
        helper.saveShaderId(id)
        // 设置壁纸
        activity.setLiveWallpaper()
        // 埋点
        analytics().logEvent(Bundle().apply { putInt("param1", shaders[pagerState.intValue].id) }, "q_shader_detail_screen_set_as")
    }

}
