/*
 * Does nothing when invoked; SettingsScreen uses it as its default onFavorites.
 */
package app.settings

object NoOpFavorites : () -> Unit {
    override fun invoke() = Unit
}
