package app.shader.favorites

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.evrovex.livewallpaper.R

/** The picture shown while there are no favourites. */
@Composable
fun EmptyState() {
    // Filling all space centres the image in the area, and its null description skips
    // accessibility announcement.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(painterResource(R.mipmap.pic_blank), null)
    }
}
