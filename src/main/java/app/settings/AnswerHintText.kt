/*
 * Composable body that draws the feedback_answer_hint string, passing it to i6_2.b together with
 * field o of the y0_2 value consumed from z0_2.a_5. A shared instance is wrapped as
 * FeedbackComposables.answerHint.
 */
package app.settings

import androidx.compose.runtime.Composer
import com.evrovex.livewallpaper.R
import if_.s0_2
import s0.i6_2
import s0.y0_2
import s0.z0_2

class AnswerHintText : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // Worked case: i = 2 gives 2 and 0xb = 2, so the body is skipped if the composer allows
        // it. i = 4 gives 0 and always draws.
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            i6_2.b(
                s0_2.Y(R.string.feedback_answer_hint, composer),
                null,
                (composer.consume(z0_2.a_5) as y0_2).o,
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
                null,
                composer,
                0,
                0,
                131066
            )
        }
    }
    companion object { val instance = AnswerHintText() }
}
