/*
 * Shows a centred network-error message over a box that fills all available space, coloured from
 * the current Material theme.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evrovex.livewallpaper.R

/** Full-screen notice that the network is unavailable; isTransparent picks the backdrop as LoadingScreen does. */
@Composable
fun ErrorScreen(isTransparent: Boolean = false) {
    // isTransparent only swaps the fill from the scheme's background colour to its onPrimary
    // colour; size and centring stay the same either way.
    Box(
        Modifier.fillMaxSize().background(if (isTransparent) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.Center,
    ) {
        Text(stringResource(R.string.common_network_error), color = MaterialTheme.colorScheme.primary)
    }
}
