/*
 * Adapts platform key events to optional handler lambdas: each callback wraps the KeyEvent in a
 * new KeyEventWrapper and passes it to the matching handler, returning false when that handler is
 * null.
 */
package app.input2

import android.view.KeyEvent

class KeyEventModifierNode(i: Int) : g1.f_2.c_2(), KeyEventListener {
    var onKeyEventHandler: ((KeyEventWrapper) -> Boolean)? = null
    var onPreviewKeyEventHandler: ((KeyEventWrapper) -> Boolean)? = null

    // This constructor always throws.
    constructor() : this(0) {
        throw NullPointerException()
    }

    override fun onPreviewKeyEvent(event: KeyEvent): Boolean {
        return onPreviewKeyEventHandler?.invoke(KeyEventWrapper(event)) ?: false
    }

    override fun onKeyEvent(event: KeyEvent): Boolean {
        return onKeyEventHandler?.invoke(KeyEventWrapper(event)) ?: false
    }
}
