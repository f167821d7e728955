/*
 * Forwards every global layout pass of the observed view tree to the owning host view, which
 * refreshes its cached position; it holds no state besides that owner.
 */
package app.compat;

import android.view.ViewTreeObserver;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ComposeHostView owner;

    public GlobalLayoutListener(ComposeHostView owner) {
        this.owner = owner;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        this.owner.updatePositionCache();
    }
}
