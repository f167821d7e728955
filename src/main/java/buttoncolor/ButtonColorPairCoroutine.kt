/*
 * Blocks the calling thread for 500 ms, then installs a listener on the view model that maps each
 * palette it is given to a ButtonColorHolder. The first swatch found gives the background from its
 * rgb and the text from its body text color. With no swatch, a black background with white text is
 * passed on. Results reach onPaletteReady only when the listener runs, never from this call
 * itself.
 */
package buttoncolor

import android.graphics.Color
import androidx.palette.graphics.Target

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

import shaderdetail.ShaderDetailViewModel

fun getButtonColorPair(
    viewModel: ShaderDetailViewModel,
    onPaletteReady: (ButtonColorHolder) -> Unit,
) {
    runBlocking {
        delay(500L)

        viewModel.paletteListener = { palette ->
            // Try the selected swatches in order, falling back to the dominant one
            val bgSwatch = palette.getSwatchForTarget(Target.LIGHT_VIBRANT)
                ?: palette.getSwatchForTarget(Target.LIGHT_MUTED)
                ?: palette.dominantSwatch
                ?: palette.getSwatchForTarget(Target.VIBRANT)
                ?: palette.getSwatchForTarget(Target.DARK_VIBRANT)

            bgSwatch?.let {
                onPaletteReady(
                    ButtonColorHolder(
                        backgroundColor = it.rgb,
                        textColor = it.bodyTextColor
                    )
                )
            } ?: onPaletteReady(ButtonColorHolder(backgroundColor = Color.BLACK, textColor = Color.WHITE))
        }
    }
}
