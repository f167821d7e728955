/*
 * Records each object that throws while enabled is true, and forwards the throwable to exception
 * logging and a saved CrashShield report only when SdkSettings allows reporting.
 */
package app.crash.shield

import helpers.Utils
import instrument.InstrumentReport
import sdk.SdkSettings
import java.util.Collections
import java.util.WeakHashMap

object CrashShieldReporter {

    // Objects that have thrown; held weakly so they can still be collected
    @JvmField
    val trackedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    @JvmField
    var enabled = false

    @JvmStatic
    fun reportThrowable(obj: Any, th: Throwable) {
        if (enabled) {
            // Tracking happens before the reporting check, so isTracked reflects every throw made
            // while enabled.
            trackedObjects.add(obj)
            if (SdkSettings.isReportingEnabled()) {
                Utils.recordException(th)
                InstrumentReport.Builder.build(th, InstrumentReport.Type.CrashShield).save()
            }
        }
    }

    @JvmStatic
    fun isTracked(obj: Any): Boolean = obj in trackedObjects
}
