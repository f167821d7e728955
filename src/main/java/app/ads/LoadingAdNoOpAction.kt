/*
 * A shared empty action, used as a back handler that does nothing.
 */
package app.ads

internal object LoadingAdNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
