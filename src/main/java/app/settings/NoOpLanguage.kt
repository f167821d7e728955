/*
 * Does nothing when invoked; SettingsScreen uses it as its default onLanguage.
 */
package app.settings

object NoOpLanguage : () -> Unit {
    override fun invoke() = Unit
}
