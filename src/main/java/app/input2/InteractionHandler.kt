/*
 * Declares two Boolean queries, isInteractable and isFocusable, on top of h_2.
 */
package app.input2

import b2.h_2

interface InteractionHandler : h_2 {
    fun isInteractable(): Boolean

    fun isFocusable(): Boolean
}
