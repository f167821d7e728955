/*
 * No-op callback used as the welcome screen's default continue action.
 */
package app.guide

object EmptyContinueAction : () -> Unit {
    override fun invoke() {}
}
