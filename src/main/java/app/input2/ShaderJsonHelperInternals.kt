// Left out of compilation (pom.xml's exclusion list): the library members of ShaderJsonHelper (kotlinx-
// serialization, coroutines' TimeoutCoroutine, Okio), taken out of it, and the earlier form of the ShaderJsonHelper
// members that read otherwise now. Not compiled.
package app.input2

import kc.n_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.TimeoutCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.disposeOnCompletion
import kotlinx.coroutines.unboxState
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.internal.AbstractJsonLexer
import kotlinx.serialization.json.internal.Composer
import kotlinx.serialization.json.internal.ComposerWithPrettyPrint
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlinx.serialization.json.internal.JsonEncodingException
import kotlinx.serialization.json.internal.StreamingJsonEncoder
import kotlinx.serialization.json.internal.WriteMode
import okio.SegmentedByteString
import shader.ShaderItem
import yf.s_2

/**
 * Holds serialization and coroutine helpers as static companion functions; an instance only
 * supplies c(), which builds a new ConcurrentSkipListMap on each call.
 */
class ShaderJsonHelper : Dns, n_2 {

    companion object {

        /**
         * Builds the encoding error for a non-finite number and appends the output so far,
         * shortened by abbreviateInput with position -1.
         */
        @JvmStatic
        fun unexpectedFloatingValue(number: Number, input: String): JsonEncodingException {
            val message = buildString {
                append("Unexpected special floating-point value ")
                append(number)
                append(". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'")
                append("\nCurrent output: ")
                append(abbreviateInput(-1, input))
            }
            return JsonEncodingException(message)
        }

        /**
         * Builds the error for a map key whose kind is neither primitive nor enum, naming its
         * serial name and kind.
         */
        @JvmStatic
        fun invalidMapKeyError(descriptor: SerialDescriptor): JsonEncodingException {
            val message = buildString {
                append("Value of type '")
                append(descriptor.serialName)
                append("' can't be used in JSON as a key in the map. It should have either primitive or enum kind, ")
                append("but its kind is '")
                append(descriptor.kind)
                append("'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.")
            }
            return JsonEncodingException(message)
        }

        /**
         * A position of 0 or more prefixes the message, so position 12 gives "Unexpected JSON
         * token at offset 12: " plus the message; a negative position leaves the message bare.
         */
        @JvmStatic
        fun unexpectedTokenError(position: Int, message: String): JsonDecodingException =
            JsonDecodingException(
                if (position >= 0) {
                    "Unexpected JSON token at offset $position: $message"
                } else {
                    message
                }
            )

        /**
         * Adds the input, shortened by abbreviateInput around position, on a new line before
         * applying the same offset rule.
         */
        @JvmStatic
        fun unexpectedTokenWithInput(
            input: CharSequence,
            position: Int,
            message: String
        ): JsonDecodingException =
            unexpectedTokenError(position, "$message\nJSON input: ${abbreviateInput(position, input)}")

        /**
         * Runs builderAction before the descriptor is built, because the element count comes from
         * builder.elementNames after the action has added its elements.
         */
        @JvmStatic
        fun buildClassDescriptor(serialName: String, vararg typeParameters: SerialDescriptor, builderAction: ClassSerialDescriptorBuilder.() -> Unit): SerialDescriptorImpl {
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            val builder = ClassSerialDescriptorBuilder(serialName)
            builderAction(builder)
            return SerialDescriptorImpl(serialName, StructureKind.CLASS, builder.elementNames.size, typeParameters.toList(), builder)
        }

        @JvmStatic
        fun buildDescriptor(serialName: String, kind: SerialKind, vararg typeParameters: SerialDescriptor, builderAction: ClassSerialDescriptorBuilder.() -> Unit): SerialDescriptorImpl {
            if (serialName.isBlank()) throw IllegalArgumentException("Blank serial names are prohibited")
            // CLASS must go through buildClassDescriptor; every other kind is accepted.
            if (kind == StructureKind.CLASS) throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            val builder = ClassSerialDescriptorBuilder(serialName)
            builderAction(builder)
            return SerialDescriptorImpl(serialName, kind, builder.elementNames.size, typeParameters.toList(), builder)
        }

        @JvmStatic
        fun <T> serializeInto(
            json: Json,
            writer: s_2,
            serializer: SerializationStrategy<T>,
            value: T
        ) {
            // A fresh reuse cache for each call, with one slot per WriteMode value.
            val modeReuseCache = arrayOfNulls<JsonEncoder>(WriteMode.values().size)
            // prettyPrint selects the indenting composer; both write into writer, and encoding
            // starts in object mode.
            val composer = if (json.configuration.prettyPrint) ComposerWithPrettyPrint(writer, json) else Composer(writer)
            StreamingJsonEncoder(composer, json, WriteMode.OBJ, modeReuseCache).encodeSerializableValue(serializer, value)
        }

        /**
         * Binary searches the directory for [lineNumber] + 1 and returns the index of the match,
         * or the insertion point if there is none.
         */
        @JvmStatic
        fun lineIndexOf(table: SegmentedByteString, lineNumber: Int): Int {
            // Only the first segments.size entries of directory are searched, and they must be
            // ascending. Example: with entries 3 and 7, lineNumber 6 seeks 7 and returns 1.
            // lineNumber 4 seeks 5 and also returns 1, as the insertion point, so the result alone
            // does not separate a hit from a miss.
            val soughtLine = lineNumber + 1
            var lowerBound = 0
            var upperBound = table.segments.size - 1

            val positions = table.directory

            while (lowerBound <= upperBound) {
                val mid = (lowerBound + upperBound).ushr(1)
                val midVal = positions[mid]

                if (midVal < soughtLine) {
                    lowerBound = mid + 1
                } else if (midVal > soughtLine) {
                    upperBound = mid - 1
                } else {
                    return mid
                }
            }

            return lowerBound
        }

        @JvmStatic
        suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
            // A non-positive timeout returns null at once without running block.
            if (timeMillis <= 0L) {
                return null
            }
            // Held outside the lambda so the catch can compare it with the exception's coroutine.
            var coroutine: TimeoutCoroutine<T?, T?>? = null
            try {
                return suspendCoroutineUninterceptedOrReturn { uCont ->
                    val timeoutCoroutine = TimeoutCoroutine<T?, T?>(timeMillis, uCont)
                    coroutine = timeoutCoroutine
                    runWrapped<T?, T?>(timeoutCoroutine, block)
                }
            } catch (e: TimeoutCancellationException) {
                // Only the timeout of this call yields null
                if (e.coroutine === coroutine) {
                    return null
                }
                throw e
            }
        }

        @JvmStatic
        fun <U, T : U> runWrapped(
            coroutine: TimeoutCoroutine<U, T>,
            block: suspend CoroutineScope.() -> T
        ): Any? {
            // Schedules the timeout on the Delay of the caller's context. The handle is tied to
            // the coroutine's completion, so the timer is disposed when the block finishes first.
            val scheduledTimer = coroutine.uCont.context.delay.invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
            coroutine.disposeOnCompletion(scheduledTimer)
            var result: Any? = try {
                // Starts block at once on the current thread, with coroutine as both scope and
                // completion. An exception thrown before the first suspension becomes
                // CompletedExceptionally.
                block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
            } catch (value: Throwable) {
                CompletedExceptionally(value)
            }
            // On suspension the coroutine finishes later on its own; otherwise the outcome is
            // settled here, and waiting on children counts as suspended.
            if (result !== COROUTINE_SUSPENDED) {
                val processed = coroutine.makeCompletingOnce(result)
                if (processed !== COMPLETING_WAITING_CHILDREN) {
                    if (processed is CompletedExceptionally) {
                        val cause = processed.cause
                        // Any failure other than this coroutine's own timeout is rethrown. On its
                        // own timeout, an exception the block threw wins; otherwise the immediate
                        // result is returned as it is.
                        if (cause !is TimeoutCancellationException || cause.coroutine !== coroutine) {
                            throw cause
                        } else if (result is CompletedExceptionally) {
                            throw result.cause
                        }
                    } else {
                        result = processed.unboxState()
                    }
                } else {
                    result = COROUTINE_SUSPENDED
                }
            }
            return result
        }

        @JvmStatic
        fun throwSpecialFloatError(lexer: AbstractJsonLexer, value: Number) {
            lexer.fail(
                "Unexpected special floating-point value $value. By default, non-finite floating point values are prohibited because they do not conform JSON specification",
                hint = "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'",
            )
        }
    }

    /**
     * Builds a new empty map on each call.
     */
    override fun c(): ConcurrentSkipListMap<Any?, Any?> {
        return ConcurrentSkipListMap()
    }
}
