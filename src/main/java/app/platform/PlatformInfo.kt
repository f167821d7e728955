/*
 * Exposes one shared instance whose _id calls r0_2.h() on every read.
 */
package app.platform

import bb.r0_2

internal class PlatformInfo {
    @Suppress("PropertyName", "unused")
    val _id: Int get() = r0_2.h()

    companion object { val instance = PlatformInfo() }
}
