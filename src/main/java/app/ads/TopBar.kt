/*
 * Provides top app bars with empty titles. The first two are identical: each shows a back arrow
 * that calls the onBack callback. The third renders only an empty bar with no navigation icon.
 */
package app.ads

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarWithBackPrimary(onBack: () -> Unit) {
    TopAppBar(
        title = { },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // With a null contentDescription, accessibility services get no label for this
                // button.
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarWithBackSecondary(onBack: () -> Unit) {
    TopAppBar(
        title = { },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarDefault(onClickBack: () -> Unit = {}) {
    // The onClickBack parameter is not passed to anything, so this bar has no way to react to a
    // tap.
    TopAppBar(title = { })
}
