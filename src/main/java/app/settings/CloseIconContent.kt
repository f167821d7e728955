/*
 * Composable body for the close button icon. It passes Icons.Filled.Close and a modifier built
 * from Modifier and 32f to n1_2.b, unless Compose lets it skip. FeedbackComposables.closeIcon
 * wraps the shared instance.
 */
package app.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import s0.n1_2

class CloseIconContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, num: Int) {
        // Nothing changed since the last composition: skip
        if ((num and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            n1_2.b(
                Icons.Filled.Close,
                null,
                androidx.compose.foundation.layout.e_2.f(Modifier, 32f),
                0L,
                composer,
                432,
                8
            )
        }
    }
    companion object { val instance = CloseIconContent() }
}
