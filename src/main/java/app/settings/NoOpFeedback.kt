/*
 * Does nothing when invoked; SettingsScreen uses it as its default onFeedback.
 */
package app.settings

object NoOpFeedback : () -> Unit {
    override fun invoke() = Unit
}
