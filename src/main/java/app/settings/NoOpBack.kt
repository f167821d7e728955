/*
 * Does nothing when invoked; SettingsScreen uses it as its default onBack.
 */
package app.settings

object NoOpBack : () -> Unit {
    override fun invoke() = Unit
}
