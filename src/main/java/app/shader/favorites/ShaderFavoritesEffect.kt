package app.shader.favorites

import android.os.Bundle
import common.analytics
import h0.h0_2
import model.ShaderItem

class ShaderFavoritesEffect(
    private val pagerState: h0_2,
    private val favorites: List<ShaderItem>
) {
    // Logs an analytics event for every page the pager settles on
    suspend fun invoke() {
        d1.b_2.Z { pagerState.g() }.collect { page ->
            val bundle = Bundle()
            // page indexes favorites directly, so it must stay below favorites.size; a page past
            // the end throws.
            bundle.putInt("param1", favorites[page].id)
            analytics().a(bundle, "q_shader_favorites_screen_paging")
        }
    }
}
