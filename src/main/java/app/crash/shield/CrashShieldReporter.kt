package app.crash.shield

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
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
        // When disabled nothing is tracked or reported, so isTracked stays false for new objects.
        if (enabled) {
            trackedObjects.add(obj)
            // Objects are tracked even when reporting is off; only the exception record and saved
            // report depend on it.
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                ExceptionAnalyzer.execute(th)
                InstrumentData.Builder.build(th, InstrumentData.Type.CrashShield).save()
            }
        }
    }

    @JvmStatic
    fun isTracked(obj: Any): Boolean = obj in trackedObjects
}
