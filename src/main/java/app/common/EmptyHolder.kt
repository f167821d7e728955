/*
 * Abstract class with no members; INSTANCE is a single shared anonymous subclass exposed as a
 * static field.
 */
package app.common

abstract class EmptyHolder {

    companion object {
        @JvmField
        val INSTANCE: EmptyHolder = object : EmptyHolder() {}
    }
}
