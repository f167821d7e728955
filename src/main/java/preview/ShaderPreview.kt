package preview

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.common.AppUtils
import gl.ShaderGlSurfaceView
import model.ShaderItem
import shader.ShaderRenderer

/**
 * The shader drawn live by the wallpaper's GL view and renderer. The card, detail and random
 * screens pass the modifier second; the favorites pager passes its page details too, by name, and
 * the preview draws the shader alone. [onFrame] gets the first frame drawn of each shader.
 */
@Composable
fun ShaderPreview(
    shader: ShaderItem,
    modifier: Modifier = Modifier,
    audioAnalyzer: Any? = null,
    enhancedRendering: Boolean = false,
    showFilenameOverlay: Boolean = false,
    currentIndex: Int = 0,
    totalShaders: Int = 1,
    isFavoriteApplied: Boolean = false,
    userPreset: Any? = null,
    scrollPosition: Float = 0f,
    globalTextActive: Boolean = false,
    onClickToX: (ShaderItem, Int) -> Unit = { _, _ -> },
    onFrame: ((Bitmap) -> Unit)? = null
) {
    val context = LocalContext.current
    // One renderer per composition, so the view built once in factory keeps drawing with it.
    val renderer = remember { ShaderRenderer() }
    // Set on every composition so the newest callback is used; the GL thread reads it.
    renderer.onFrame = onFrame
    // Reloads only when the shader id changes; the next frame rebuilds the program.
    LaunchedEffect(shader.id) {
        renderer.setShader(AppUtils.loadShaderSource(shader.path, context), shader.id, "Preview " + shader.title)
    }
    AndroidView(
        factory = {
            ShaderGlSurfaceView(it).apply {
                // Must come before setRenderer; ES 2 is what the renderer's GLES20 calls need.
                setEGLContextClientVersion(2)
                setShaderRenderer(renderer)
            }
        },
        modifier = modifier,
        onRelease = { it.detachView() }
    )
}
