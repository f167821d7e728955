/*
 * Span that maps a Compose DrawStyle onto the Android text paint. Fill switches the paint to fill
 * mode. A Stroke switches it to stroke mode and copies width, miter, join and cap, and clears the
 * path effect. A null paint, or any other DrawStyle, leaves the paint unchanged.
 */
package app.textstyle

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class DrawStyleSpan(
    val style: DrawStyle,
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        if (paint != null) {
            when (style) {
                // Fill only changes the style, so stroke width, join and cap set earlier on the
                // same paint remain.
                Fill -> {
                    paint.style = Paint.Style.FILL
                }

                is Stroke -> {
                    paint.style = Paint.Style.STROKE
                    // Width and miter are copied as given, with no clamping or conversion.
                    paint.strokeWidth = style.width
                    paint.strokeMiter = style.miter
                    // A join value outside Miter, Round and Bevel falls back to MITER.
                    paint.strokeJoin = when (style.join) {
                        StrokeJoin.Miter -> Paint.Join.MITER
                        StrokeJoin.Round -> Paint.Join.ROUND
                        StrokeJoin.Bevel -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                    // A cap value outside Butt, Round and Square falls back to BUTT.
                    paint.strokeCap = when (style.cap) {
                        StrokeCap.Butt -> Paint.Cap.BUTT
                        StrokeCap.Round -> Paint.Cap.ROUND
                        StrokeCap.Square -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    // No path effect is applied to the text paint
                    paint.pathEffect = null
                }
            }
        }
    }
}
