/*
 * Builds four wrapped lambdas once, when the object is first used, each from c1.a_2 with its own
 * fixed Int key and a shared icon or text body.
 */
package app.settings

object FeedbackComposables {
    val closeIcon = c1.a_2(
        -552519505,
        CloseIconContent.instance,
        false
    )
    val confirmButton = c1.a_2(
        347734238,
        ConfirmButtonText.instance,
        false
    )
    val answerHint = c1.a_2(
        -1750876398,
        AnswerHintText.instance,
        false
    )
    val submitButton = c1.a_2(
        801425276,
        SubmitButtonText.instance,
        false
    )
}
