/*
 * Row-scoped composable that draws the feedback_confirm string as a button label. It styles the
 * label with FontTokens.button and takes field b of the y0_2 value consumed from z0_2.a_5. A
 * shared instance backs FeedbackComposables.confirmButton.
 */
package app.settings

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import ui.theme.FontTokens
import com.evrovex.livewallpaper.R
import if_.s0_2
import s0.i6_2
import s0.y0_2
import s0.z0_2

class ConfirmButtonText : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, i: Int) {
        // Worked case: i = 16 gives 16 and 0x51 = 16, so drawing is skipped when the composer
        // allows it. i = 17 gives 17 and takes the drawing path.
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            i6_2.b(
                s0_2.Y(R.string.feedback_confirm, composer),
                null,
                (composer.consume(z0_2.a_5) as y0_2).b,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                FontTokens.button,
                composer,
                0,
                1572864,
                65530
            )
        }
    }
    companion object { val instance = ConfirmButtonText() }
}
