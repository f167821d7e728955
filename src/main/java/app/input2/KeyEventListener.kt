/*
 * Declares two callbacks that each take a platform KeyEvent and return a Boolean, extending h_2.
 */
package app.input2

import android.view.KeyEvent
import b2.h_2

interface KeyEventListener : h_2 {
    fun onPreviewKeyEvent(event: KeyEvent): Boolean

    fun onKeyEvent(event: KeyEvent): Boolean
}
