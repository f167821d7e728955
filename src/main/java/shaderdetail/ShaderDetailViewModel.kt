package shaderdetail

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.palette.graphics.Palette
import kotlinx.coroutines.flow.MutableStateFlow
import model.ShaderItem

/** The detail view's model: the shader it shows and the palette of the first frame drawn of it. */
open class ShaderDetailViewModel(val shader: ShaderItem) : ViewModel() {
    /** Told each palette the view model delivers; getButtonColorPair sets it. */
    var paletteListener: ((Palette) -> Unit)? = null

    /** The latest palette, null until the surface has drawn a frame. */
    protected val palette = MutableStateFlow<Palette?>(null)

    /** The shader surface hands in the first frame it draws. */
    fun onFrame(frame: Bitmap) {
        // generate() runs synchronously, here on the GL thread that drew the frame, not the UI
        // thread.
        palette.value = Palette.from(frame).generate()
    }
}
