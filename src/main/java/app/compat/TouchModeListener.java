/*
 * Converts touch-mode changes in the observed view tree into an input-source value that it
 * publishes on the owning host view's holder, where readers of that holder see the change.
 */
package app.compat;

import android.view.ViewTreeObserver;

import app.input.InputSource;
import app.input.InputSourceHolder;

public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final ComposeHostView owner;

    public TouchModeListener(ComposeHostView owner) {
        this.owner = owner;
    }

    @Override // android.view.ViewTreeObserver.OnTouchModeChangeListener
    public final void onTouchModeChanged(boolean isInTouchMode) {
        InputSourceHolder inputSourceHolder = this.owner.inputSourceHolder;
        // Touch mode maps to input source 1 and any other mode to 2; each change sets a new value
        // object.
        inputSourceHolder.data.setValue(new InputSource(isInTouchMode ? 1 : 2));
    }
}
