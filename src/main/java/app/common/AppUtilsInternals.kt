// Left out of compilation (pom.xml's exclusion list): the library members of AppUtils (Compose text and graphics,
// lifecycle, coroutines, Guava's compact hashing, futures, okhttp), taken out of it, and the earlier form of the
// AppUtils members that read otherwise now. Not compiled.
package app.common

import android.graphics.Bitmap
import android.os.Build
import android.util.DisplayMetrics
import androidx.lifecycle.u0_2
import com.applovin.impl.bv
import if_.m0_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helpers gathered in one object that also implements UrlCallback, kc.n_2 and qb.d_2; the
 * overrides at the end do nothing, throw, or return a new list.
 */
object AppUtils : UrlCallback, kc.n_2, qb.d_2 {
    @JvmField
    var graphicsCache: m1.d0_2? = null

    @JvmField
    var graphicsResource: m1.p_2? = null

    @JvmField
    var drawResource: o1.a_2? = null

    /**
     * Returns the if_.e0_2 cached in viewModel.a under the JOB_KEY string, read while holding that
     * map's lock. Only when the map is null or holds no if_.e0_2 under the key does it build a new
     * job-based context and pass it to viewModel.d under the same key. The result of that call,
     * cast to if_.e0_2, is what gets returned.
     */
    fun obtainViewModelScope(viewModel: u0_2): if_.e0_2 {
        val tags = viewModel.a
        if (tags != null) {
            synchronized(tags) {
                viewModel.a["androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"] as? if_.e0_2
            }
        } else {
            null
        }?.let { return@obtainViewModelScope it }

        val job = ec.s_2.h()
        if_.u0_2.a
        val context = job.b0(nf.r_2.a.o0())
        val scope = androidx.lifecycle.d_2(context)
        return viewModel.d(scope, "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY") as if_.e0_2
    }

    override fun l() {
        throw NullPointerException()
    }

    // Emits the value, then always aborts the flow owned by the collector
    suspend fun callSuspending(suspendable: FlowCollector<Any?>, myVal: Any?): Nothing {
        suspendable.emit(myVal)
        // The Nothing return type holds because this throw runs whenever emit returns normally; if
        // emit itself throws, that exception propagates instead.
        throw mf.a_2(suspendable)
    }

    /**
     * Calls operation on each entry in list order, starting at the index binarySearchByStart finds
     * for j2.y_2.e(location). It stops at the first entry whose b reaches j2.y_2.d(location);
     * entries with b equal to c are skipped but do not end the walk.
     */
    fun forEachInRange(list: ArrayList<*>, location: Long, operation: (j2.j_2) -> Unit) {
        val pos = binarySearchByStart(j2.y_2.e(location), list)

        for (j in pos until list.size) {
            val m = list[j] as j2.j_2
            if (m.b >= j2.y_2.d(location))
                break
            else if (m.b != m.c)
                operation(m)
        }

    }

    /**
     * Takes up to numChars characters from j2.y_2.d(range.b), clamped to the text length: with
     * length 10, that index at 8 and numChars 5, it returns characters 8 until 10.
     */
    fun substringAfter(range: p2.c0_2, numChars: Int): j2.b_2 {
        val len = range.a.a.length
        val endIndex = j2.y_2.d(range.b)
        return range.a.subSequence(endIndex, Math.min(endIndex + numChars, len))
    }

    fun selectedText(range: p2.c0_2): j2.b_2 {
        val start = j2.y_2.e(range.b)
        val end = j2.y_2.d(range.b)
        return range.a.subSequence(start, end)
    }

    /**
     * Takes up to numChars characters ending at j2.y_2.e(range.b) and clamps the start at 0: with
     * that index at 3 and numChars 5, the start is max(0, -2) = 0.
     */
    fun substringBefore(range: p2.c0_2, numChars: Int): j2.b_2 {
        val start = Math.max(0, j2.y_2.e(range.b) - numChars)
        val end = j2.y_2.e(range.b)
        return range.a.subSequence(start, end)
    }

    /**
     * A value of type if_.t_2 is replaced by le.m_2.a of its a field; any other value, null
     * included, is returned unchanged.
     */
    fun unwrapResult(o: Any?) = if (o is if_.t_2) le.m_2.a(o.a) else o

    fun createKey(key: String): e4.d_2.a_2<String> {
        return e4.d_2.a_2(key);
    }

    /**
     * Wraps an i1 by i2 bitmap in m1.d_2. On API 26 and later it comes from m1.j_2.b with colour
     * space n1.e_2.c. Otherwise Bitmap.createBitmap uses the config that m1.e_2.b derives from i3,
     * and only that bitmap then gets setHasAlpha(true).
     */
    fun createBitmap(i1: Int, i2: Int, i3: Int): m1.d_2 {
        val colorSpace = n1.e_2.c;
        val config = m1.e_2.b(i3)
        var createBitmap: Bitmap
        if (Build.VERSION.SDK_INT >= 26) {
            val bitmap = m1.j_2.b(i1, i2, i3, true, colorSpace)
            createBitmap = bitmap
        } else {
            createBitmap = Bitmap.createBitmap(null as DisplayMetrics?, i1, i2, config);
            createBitmap.setHasAlpha(true)
        }
        return m1.d_2(createBitmap)
    }

    fun createNamedKey(name: String): e4.d_2.a_2<Boolean> {
        return e4.d_2.a_2(name)
    }

    /**
     * Finds and unlinks the entry matching obj, and also obj2 when values is non-null, in a
     * chained hash table. keys holds each bucket's head. Each ints slot packs hash bits above the
     * mask with a one-based link to the next entry below it, so 0 marks an empty bucket or the
     * chain's end. Returns the match's zero-based index, or -1. Example: with bits 0xFF and hash
     * 0x1234, the bucket is 0x34 and the prefix compared is 0x1200.
     */
    fun findEntryIndex(
        obj: Any?,
        obj2: Any?,
        bits: Int,
        keys: Any?,
        ints: IntArray?,
        objects: Array<Any?>?,
        values: Array<Any?>?,
    ): Int {
        val hash = ec.s_2.V(obj)
        var index = readTableValue(hash and bits, keys)
        if (index == 0) {
            return -1
        }
        val hashPrefix = hash and bits.inv()
        var previous = -1
        do {
            index--
            val entry = ints!![index];
            if (entry and bits.inv() == hashPrefix && ec.s_2.z(obj, objects!![index]) && (values == null || ec.s_2.z(
                    obj2,
                    values[index]))
            ) {
                val nextIndex = entry and bits;
                // A match at the chain's head is unlinked by pointing the bucket at its successor;
                // a later match is unlinked by rewriting the predecessor's link bits through
                // bitSelect.
                if (previous == -1) {
                    writeTableValue(hash and bits, nextIndex, keys);
                } else {
                    ints[previous] = bitSelect(ints[previous], nextIndex, bits);
                }
                return index
            }

            val nextIndex = entry and bits;

            if (nextIndex != 0) {
                previous = index
                index = nextIndex
            } else {
                return -1;
            }

        } while (true);
    }

    /**
     * Keeps keys whose setting is non-null with b and c both false, then those the predicate
     * accepts, in the map's iteration order.
     */
    fun filterEnabledKeys(map: Map<String, q4.f_2?>, predicate: (String) -> Boolean): List<String> {
        return map
            .filter { (_, setting) -> setting != null && !setting.b && !setting.c }
            .keys
            .filter { key -> predicate(key) }
    }

    /**
     * The converter is v2.o_2 when the v2.j_2.a flag is true. Otherwise it is w2.b_2.a for the
     * font scale, with v2.o_2 as the fallback when that returns null.
     */
    fun createDensity(context: Context): v2.e_2 {
        val f = context.resources.configuration.fontScale
        val converter: w2.a_2 = if (v2.j_2.a.value as Boolean) v2.o_2(f)
        else w2.b_2.a(f) ?: v2.o_2(f)
        return v2.e_2(context.resources.displayMetrics.density, f, converter)
    }

    /**
     * The adapter and future are linked to each other before deferred.Q registers the callback
     * that holds the adapter. If registration throws, the exception goes to the future's b.k
     * rather than escaping, and the adapter's a keeps the class value.
     */
    fun toListenableFuture(deferred: m0_2): z2.d_2<Any?> {
        var listenableFutureWithAdapter = z2.b_2<Any?>()
        var createFutureWithAdapter = z2.d_2<Any?>(listenableFutureWithAdapter)
        listenableFutureWithAdapter.b = createFutureWithAdapter
        listenableFutureWithAdapter.a = u4.a_2::class.java
        try {
            deferred.Q(u4.b_2(listenableFutureWithAdapter, deferred))
            listenableFutureWithAdapter.a = "Deferred.asListenableFuture"
        } catch (e: Exception) {
            createFutureWithAdapter.b.k(e)
        }
        return createFutureWithAdapter
    }

    /**
     * Mixes i toward i2 by fraction f. Equal colours, f at or below 0, and f at or above 1
     * short-circuit. Alpha is combined on its raw 0..1 value. Each RGB channel passes through
     * srgbToLinear before bv.b and through linearToSrgb after, then is scaled by 255 and rounded.
     * Example: for i = 0x80FF0000 the alpha input is 128/255 ≈ 0.502 and the red input is
     * srgbToLinear(1.0).
     */
    fun blendColors(f: Float, i: Int, i2: Int): Int {
        if (i == i2) {
            return i;
        }
        if (f <= 0.0f) {
            return i;
        }
        if (f >= 1.0f) {
            return i2;
        }
        val f2 = ((i shr 24) and 255) / 255.0f
        val a2 = srgbToLinear(((i shr 16) and 255) / 255.0f)
        val a22 = srgbToLinear(((i shr 8) and 255) / 255.0f)
        val a23 = srgbToLinear((i and 255) / 255.0f)
        val a24 = srgbToLinear(((i2 shr 16) and 255) / 255.0f)
        val a25 = srgbToLinear(((i2 shr 8) and 255) / 255.0f)
        val b = bv.b(((i2 shr 24) and 255) / 255.0f, f2, f, f2)
        val b2 = bv.b(a24, a2, f, a2)
        val b22 = bv.b(a25, a22, f, a22)
        val b23 = bv.b(srgbToLinear((i2 and 255) / 255.0f), a23, f, a23)
        val linearToSrgb = linearToSrgb(b2) * 255.0f
        val linearToSrgb2 = linearToSrgb(b22) * 255.0f;
        val linearToSrgb3 = linearToSrgb(b23) * 255.0f;
        return (Math.round(b * 255.0f) shl 24) or (Math.round(linearToSrgb) shl 16) or (Math.round(
            linearToSrgb2) shl 8) or Math.round(linearToSrgb3);
    }

    /**
     * Joins Base64 SHA1 digests of the signatures with ':' and returns an empty string when the
     * package or algorithm is missing. digest() resets the MessageDigest, so each signature is
     * hashed on its own.
     */
    fun getAppSignatureHash(context: Context): String {
        try {
            val signatures: Array<Signature> =
                context.packageManager.getPackageInfo(context.packageName, 64).signatures;
            val stringBuilder = StringBuilder();
            val byName = MessageDigest.getInstance("SHA1");
            for (signature in signatures) {
                byName.update(signature.toByteArray())
                stringBuilder.append(Base64.encodeToString(byName.digest(), 0))
                stringBuilder.append(":")
            }
            if (stringBuilder.length > 0) {
                stringBuilder.setLength(stringBuilder.length - 1)
            }
            return stringBuilder.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        } catch (e: NoSuchAlgorithmException) {
            return ""
        }
    }

    // Each search returns the index of the entry whose [from, to) range holds the value, or -(insertion point + 1)
    fun binarySearchByTop(top: Float, values: ArrayList<*>): Int {
        var lower = 0
        var upper = values.size - 1

        while (lower <= upper) {
            val middle = (lower + upper) ushr 1
            val entry = values[middle] as j2.j_2
            // An entry spanning f until g compares greater when it starts after top and less when
            // it ends at or before top, so the entries must be sorted and must not overlap.
            // Example: with [0,10) and [10,20), top 10 gives 1 and top 25 gives -(2 + 1) = -3.
            val comparison = if (entry.f > top) 1 else if (entry.g <= top) -1 else 0
            if (comparison < 0) {
                lower = middle + 1
            } else if (comparison > 0) {
                upper = middle - 1
            } else {
                return middle
            }
        }

        return -(lower + 1)
    }

    fun binarySearchByStart(start: Int, values: ArrayList<*>): Int {
        var lower = 0
        var upper = values.size - 1

        while (lower <= upper) {
            val middle = (lower + upper) ushr 1
            val entry = values[middle] as j2.j_2
            val comparison = if (entry.b > start) 1 else if (entry.c <= start) -1 else 0
            if (comparison < 0) {
                lower = middle + 1
            } else if (comparison > 0) {
                upper = middle - 1
            } else {
                return middle
            }
        }

        return -(lower + 1)
    }

    fun binarySearchByEnd(end: Int, values: ArrayList<*>): Int {
        var lower = 0
        var upper = values.size - 1

        while (lower <= upper) {
            val middle = (lower + upper) ushr 1
            val entry = values[middle] as j2.j_2
            val comparison = if (entry.d > end) 1 else if (entry.e <= end) -1 else 0
            if (comparison < 0) {
                lower = middle + 1
            } else if (comparison > 0) {
                upper = middle - 1
            } else {
                return middle
            }
        }

        return -(lower + 1)
    }

    override fun onUrl(url: Url) {
    }

    override fun onUrlsLoaded(url: Url, list: List<UrlEntry>) {
    }

    /**
     * Returns a new empty list on every call, so no two callers share one.
     */
    override fun c(): Any {
        return ArrayList<Any?>()
    }
}
