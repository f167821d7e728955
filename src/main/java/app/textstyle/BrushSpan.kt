/*
 * Text span that paints characters with a shader brush and optional alpha. Nothing in the class
 * sets size, so it stays Unspecified until outside code writes it. shader is derived from size,
 * and updateDrawState copies alpha and the current shader onto the paint.
 */
package app.textstyle

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import kotlin.math.roundToInt

internal class BrushSpan(
    val brush: ShaderBrush,
    val alpha: Float,
) : CharacterStyle(), UpdateAppearance {
    val size = mutableStateOf(Size.Unspecified)

    // Rebuilt whenever the size changes; no shader while the size is unspecified or empty
    @Suppress("MemberVisibilityCanBePrivate")
    val shader by derivedStateOf {
        if (size.value != Size.Unspecified && !size.value.isEmpty()) {
            brush.createShader(size.value)
        } else {
            null
        }
    }

    override fun updateDrawState(paint: TextPaint) {
        if (!alpha.isNaN()) {
            // Worked case: alpha 0.5 gives 127.5, rounded to 128. Alpha 1.5 is clamped to 255. NaN
            // leaves the paint's alpha untouched.
            paint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        }
        // A null shader clears any shader already on the paint.
        paint.shader = shader
    }
}
