/*
 * Wraps the platform MeasurementManager attribution calls as suspend functions behind an abstract
 * base, so callers await each status query or registration instead of handling callbacks.
 * MeasurementManagerSource looks up the manager once at construction and reuses it for every call.
 * Each overridden call suspends the coroutine, wraps the continuation in h_2, and passes that
 * object to the manager along with a direct executor. The coroutine stays suspended until cont is
 * resumed or cancelled.
 */
package ads.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import com.applovin.impl.sdk.p0_2
import com.applovin.impl.sdk.q0_2
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine
import p3.h_2
import wf.t_2

abstract class MeasurementSource {
    abstract suspend fun getMeasurementApiStatus(): Int

    abstract suspend fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?,
    )

    abstract suspend fun registerTrigger(trigger: Uri)

    @SuppressLint("NewApi", "ClassVerificationFailure")
    class MeasurementManagerSource(
        context: Context,
    ) : MeasurementSource() {

        // Looked up once when the source is built. The declared type is non-null, so a null lookup
        // result makes construction throw rather than the first call.
        val measurementManager: MeasurementManager =
            context.getSystemService(MeasurementManager::class.java)

        override suspend fun getMeasurementApiStatus(): Int {
            return suspendCancellableCoroutine { cont ->
                val executor = Executor { it.run() }
                val outcomeReceiver = h_2(cont)

                measurementManager.getMeasurementApiStatus(executor, outcomeReceiver)
            }
        }

        suspend fun registerWebSource(
            request: WebSourceRequest,
        ) {
            suspendCancellableCoroutine<Unit> {
                p0_2.b()
                throw NullPointerException()
            }
        }

        suspend fun registerWebTrigger(
            request: SplashScreenContent,
        ) {
            suspendCancellableCoroutine<Unit> {
                q0_2.b()
                throw NullPointerException()
            }
        }

        suspend fun registerAppToWebTrigger(
            request: FalseStateSupplier,
        ) {
            suspendCancellableCoroutine<Unit> {
                t_2.c()
                throw NullPointerException()
            }
        }

        override suspend fun registerSource(
            attributionSource: Uri,
            inputEvent: InputEvent?,
        ) {
            // Uses the same suspend-and-receiver pattern as the status query. inputEvent may be
            // null, and the resumed value is Any? because it is discarded.
            suspendCancellableCoroutine<Any?> { cont ->
                val executor = Executor { it.run() }
                val outcomeReceiver = h_2(cont)

                measurementManager.registerSource(attributionSource, inputEvent, executor, outcomeReceiver)
            }
        }

        override suspend fun registerTrigger(trigger: Uri) {
            suspendCancellableCoroutine<Any?> { cont ->
                val executor = Executor { it.run() }
                val outcomeReceiver = h_2(cont)

                measurementManager.registerTrigger(trigger, executor, outcomeReceiver)
            }
        }
    }
}
