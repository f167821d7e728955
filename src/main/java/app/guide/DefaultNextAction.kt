package app.guide

/**
 * Default onBack that does nothing.
 */
object DefaultNextAction : () -> Unit {
        override fun invoke() = Unit
}
