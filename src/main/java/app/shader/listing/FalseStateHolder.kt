/*
 * Supplies a fresh snapshot mutable state holding false on each invoke.
 */
package app.shader.listing

import runtime.EqualityPolicy
import state.SnapshotStates

object FalseStateHolder : Function0<Any?> {

    override fun invoke(): Any? {
        return SnapshotStates.mutableStateOf(false, EqualityPolicy.INSTANCE)
    }
}
