/*
 * Calls a3.f_2.t with target, m1.t_2.h and the negation of the stored boolean favoritesViewModel.
 */
package app.shader.favorites

class ToggleFavoriteAction(
    target: c9.a_2,
    private val favoritesViewModel: Boolean
) : () -> Unit {
    private val target: c9.b_2 = target

    override fun invoke() {
        a3.f_2.t(target, m1.t_2.h, !favoritesViewModel)
    }
}
