/*
 * Shows the detail page for one shader as a full-size ShaderSurface inside a vertically swipeable
 * box. A ButtonColorViewModel is created for each selected shader. An effect logs a screen view,
 * then streams button colour pairs from that view model into saved state keyed by the shader's id.
 * Changing selectedShader rebuilds the view model, restarts the effect and switches to another
 * saved colour slot, all at once.
 */
package buttoncolor

import android.annotation.SuppressLint
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import model.ShaderItem
import shaderview.ButtonColorViewModel
import shaderview.ShaderSurface
import util.plainTitleString

@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("UnrememberedMutableState")
@Composable
fun ShaderDetailView(
    selectedShader: ShaderItem,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val swipeableState = rememberSwipeableState(initialValue = 0)
    val isOpened by derivedStateOf { swipeableState.currentValue == 1 }
    // 160dp converted to pixels for the current density, for example 320f at a density of 2.0; it
    // is the swipe distance between the two anchors below.
    val pageOffsetKeyInPx = with(LocalDensity.current) { 160.dp.toPx() }
    // Swipe anchors: offset in px to swipe state
    val anchors = mapOf(
        pageOffsetKeyInPx to 0,
        0f to 1
    )
    val viewModel = remember(selectedShader) { ButtonColorViewModel(selectedShader) }
    // Keyed by the shader id, so each shader has its own saved slot; a new id starts again from a
    // black background and white text, both stored as ARGB ints.
    val currentButtonColors = rememberSaveable(key = selectedShader.id.toString()) {
        mutableStateOf(
            ButtonColorHolder(
                backgroundColor = Color.Black.toArgb(),
                textColor = Color.White.toArgb()
            )
        )
    }
    val interactionSource = remember { MutableInteractionSource() }
    // Runs again only when selectedShader changes, which cancels the previous run together with
    // its child coroutine.
    LaunchedEffect(key1 = selectedShader) {
        val shaderName = selectedShader.name.plainTitleString(context)
        val version = selectedShader.version
        val screenName = "Detail Listing Page ${selectedShader.key}"
        viewModel.logScreenView(shaderName, version, screenName)
        val onButtonColors: (ButtonColorHolder) -> Unit = { buttonColorPair ->
            currentButtonColors.value = buttonColorPair
        }
        // Launched in the effect's scope, so the collection for a previous shader is cancelled
        // when the key changes.
        launch {
            // Each pair the view model hands back replaces currentButtonColors.value, so anything
            // reading that state recomposes with the new colours.
            viewModel.collectButtonColors(onButtonColors)
        }
    }
    Box(
        modifier = modifier.swipeable(
            state = swipeableState,
            anchors = anchors,
            orientation = Orientation.Vertical
        )
    ) {
        ShaderSurface(
            viewModel,
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        )
    }
}
