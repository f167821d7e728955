/*
 * Wraps an Int input kind and shows 1 as Touch, 2 as Keyboard and anything else as Error.
 */
package app.input

@JvmInline
value class InputSource(val value: Int) {
    override fun toString(): String {
        return when (value) {
            1 -> "Touch"
            2 -> "Keyboard"
            else -> "Error"
        }
    }
}
