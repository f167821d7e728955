/*
 * Wraps a shader's live preview in a card with 16 dp rounded corners and 24 dp padding, the
 * preview filling the card; the padding is added after the caller's modifier.
 */
package components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import model.ShaderItem
import preview.ShaderPreview

/** A listed shader: its live preview on a rounded card. */
@Composable
fun ShaderCard(shader: ShaderItem, modifier: Modifier = Modifier) {
    Card(modifier = modifier.padding(24.dp), shape = RoundedCornerShape(16.dp)) {
        ShaderPreview(shader, Modifier.fillMaxSize())
    }
}
