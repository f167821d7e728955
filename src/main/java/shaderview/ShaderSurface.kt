package shaderview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import preview.ShaderPreview
import shaderdetail.ShaderDetailViewModel

/** The view model's shader, drawn live; its first frame goes back to the view model for the palette. */
@Composable
fun ShaderSurface(viewModel: ShaderDetailViewModel, modifier: Modifier = Modifier) {
    // The renderer calls onFrame on the GL thread, once per shader loaded.
    ShaderPreview(viewModel.shader, modifier, onFrame = viewModel::onFrame)
}
