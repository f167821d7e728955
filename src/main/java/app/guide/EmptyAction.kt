/*
 * A callback that does nothing, for slots that require an action.
 */
package app.guide

object EmptyAction : () -> Unit {
        override fun invoke() = Unit
}
