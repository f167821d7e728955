/*
 * Forwards every scroll change in the observed view tree to the owning host view, which refreshes
 * its cached position; the owner is its only state.
 */
package app.compat;

import android.view.ViewTreeObserver;

public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ComposeHostView owner;

    public ScrollChangedListener(ComposeHostView owner) {
        this.owner = owner;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        this.owner.updatePositionCache();
    }
}
