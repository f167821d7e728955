/*
 * Click handler for one favourite card. It logs the shader id as "param1" through analytics().a,
 * then calls onOpenDetail with that same id.
 */
package app.shader.favorites

import android.os.Bundle
import common.analytics
import model.ShaderItem

class OpenDetailClick(
    private val onOpenDetail: (Int) -> Unit,
    private val shader: ShaderItem
) : () -> Unit {
    override fun invoke() {
        val bundle = Bundle()
        bundle.putInt("param1", shader.id)
        analytics().a(bundle, "q_shader_favorites_screen_goto_detail")
        this.onOpenDetail(shader.id)
    }
}
