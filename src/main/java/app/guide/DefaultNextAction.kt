package app.guide

/**
 * Default onNext that does nothing.
 */
object DefaultNextAction : () -> Unit {
        override fun invoke() = Unit
}
