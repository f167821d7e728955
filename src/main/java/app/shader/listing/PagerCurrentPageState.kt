/*
 * Creates a new mutable state seeded with the pager's current page as read when invoke runs.
 */
package app.shader.listing

import pager.DefaultPagerState
import runtime.EqualityPolicy
import state.SnapshotStates

class PagerCurrentPageState(val pagerState: DefaultPagerState) : Function0<Any?> {

    override fun invoke(): Any? {
        return SnapshotStates.mutableStateOf(pagerState.currentPage(), EqualityPolicy.INSTANCE)
    }
}
