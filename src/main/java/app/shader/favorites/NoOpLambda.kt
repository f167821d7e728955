/*
 * A shared callback that does nothing when invoked.
 */
package app.shader.favorites

object NoOpLambda : () -> Unit {
    override fun invoke() {
    }
}
