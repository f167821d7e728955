/*
 * No-op callback used as the welcome screen's default language action.
 */
package app.guide

object EmptyLanguageAction : () -> Unit {
    override fun invoke() {}
}
