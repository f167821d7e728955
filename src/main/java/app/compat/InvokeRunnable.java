/*
 * Wraps a callback as a Runnable so it can be posted to a handler or executor. run invokes the
 * callback once, and both switch branches lead to that same single invoke.
 */
package app.compat;

import functions.Callback;

public final class InvokeRunnable implements Runnable {
    public final int kind;
    public final Callback action;

    public InvokeRunnable(Callback callback, int i) {
        this.kind = i;
        this.action = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
