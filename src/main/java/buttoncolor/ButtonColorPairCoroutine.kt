package buttoncolor

import android.graphics.Color

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

import shaderdetail.ShaderDetailViewModel

fun getButtonColorPair(
    viewModel: ShaderDetailViewModel,
    onPaletteReady: (ButtonColorHolder) -> Unit,
) {
    // runBlocking blocks the calling thread for the 500 ms delay, so calling this on the main
    // thread stalls the UI.
    runBlocking {
        delay(500L)

        // Only the listener is set here, so onPaletteReady runs later, once for each palette the
        // view model delivers.
        viewModel.paletteListener = { palette ->
            // Try the selected swatches in order, falling back to the dominant one
            val bgSwatch = palette.c[s4.c_2.e]
                ?: palette.c[s4.c_2.h]
                ?: palette.e
                ?: palette.c[s4.c_2.f]
                ?: palette.c[s4.c_2.g]

            bgSwatch?.let {
                it.a()
                onPaletteReady(
                    ButtonColorHolder(
                        backgroundColor = it.d,
                        textColor = it.h
                    )
                )
            } ?: onPaletteReady(ButtonColorHolder(backgroundColor = Color.BLACK, textColor = Color.WHITE))
        }
    }
}
