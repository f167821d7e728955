/*
 * Settles the future in completer.b from the cause it is given. A CancellationException cancels
 * the future, any other throwable fails it through k, and a null cause completes it through j with
 * source.c(). Each branch sets completer.d to true before it touches the future. Fields a, b and c
 * are cleared only when the future exists and the settling call returns true; otherwise they stay
 * as they were.
 */
package futures

import java.util.concurrent.CancellationException

import if_.l0_2

import z2.d_2

/**
 * Completes [completer] with the outcome of [source]: cancelled, failed or its completed value.
 */
internal class CompleterCallback(
    val completer: z2.b_2<Any?>,
    val source: l0_2<Any?>
) : kotlin.jvm.functions.Function1<Throwable?, kotlin.Unit> {
    override fun invoke(cause: Throwable?) {
        if (cause != null) {
            if (cause is CancellationException) {
                completer.d = true
                val future: d_2<Any?>? = completer.b
                if (future != null && future.b.cancel(true)) {
                    completer.a = null
                    completer.b = null
                    completer.c = null
                }
            } else {
                completer.d = true
                val future: d_2<Any?>? = completer.b
                if (future != null && future.b.k(cause)) {
                    completer.a = null
                    completer.b = null
                    completer.c = null
                }
            }
        } else {
            // Unlike the other branches, this one reads source.c() before it sets d.
            val result: Any? = source.c()
            completer.d = true
            val future: d_2<Any?>? = completer.b
            if (future != null && future.b.j(result)) {
                completer.a = null
                completer.b = null
                completer.c = null
            }
        }
    }
}
