/*
 * Wraps a Context in a zero-argument function that returns ComposeRuntime.provideContext's result
 * for it on each call.
 */
package app.navigation.compose

import android.content.Context
import app.runtime.ComposeRuntime
import kotlin.jvm.internal.Lambda

private class ContextValueLambda(
    private val context: Context
) : Lambda<Any?>(0), Function0<Any?> {

    override operator fun invoke(): Any {
        return ComposeRuntime.provideContext(context)
    }
}
