/*
 * A no-effect callback; the splash passes it to BackHandler to swallow back presses.
 */
package app.guide

object SplashNoOpAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
