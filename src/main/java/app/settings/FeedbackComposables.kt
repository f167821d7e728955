package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Built once when the object loads and shared by every composition that uses them.
 */
object FeedbackComposables {
    val closeIcon: @Composable () -> Unit = { CloseIconContent() }
    val confirmButton: @Composable RowScope.() -> Unit = { ConfirmButtonText() }
    val answerHint: @Composable () -> Unit = { AnswerHintText() }
    val submitButton: @Composable RowScope.() -> Unit = { SubmitButtonText() }
}
