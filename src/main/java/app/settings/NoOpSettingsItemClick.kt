/*
 * Does nothing when invoked; SettingsItem uses it as its default onClick.
 */
package app.settings

object NoOpSettingsItemClick : () -> Unit {
    override fun invoke() = Unit
}
