/*
 * A no-argument callback whose invoke does nothing; NavigationIconSlot passes it to TopBarDefault.
 */
package app.ads

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
