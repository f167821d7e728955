/*
 * Adapts a stored target to the platform's back-invoked callback. When back is invoked, the kind
 * chosen at construction decides whether the target is run as a callback or asked to handle a back
 * press.
 */
package app.core;

import android.window.OnBackInvokedCallback;

import functions.Callback;
import navigation.BackPressHandler;

public final class BackInvokedCallback implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackInvokedCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        // Kinds 0 and 1 both treat the target as a Callback, and any other kind casts it to a
        // back-press handler, so a kind paired with the wrong target fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                Callback callback = (Callback) this.target;
                callback.invoke();
                return;
            case 1:
                ((Callback) this.target).invoke();
                return;
            default:
                ((BackPressHandler) this.target).handleBackPress();
                return;
        }
    }
}
