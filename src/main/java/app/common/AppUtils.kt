/*
 * Collects stateless helpers used across the app. It converts colours between sRGB and linear
 * light, which feeds an alpha-aware colour blend, and it slices a TextFieldValue around its
 * selection. It packs floats and int ranges into 64-bit Longs, formats placeholders leniently, and
 * builds power-of-two tables stored in the narrowest array type, with matching read and write
 * helpers. It also compiles GLES shaders, digests the signing certificates and builds the category
 * catalog filtered through remote config. The object keeps no state; loadCategories reads remote
 * config on every call and findCategoryById goes through it each time, while construct hands Gson
 * a fresh ArrayList per call.
 */
package app.common

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.opengl.GLES20
import android.util.Base64
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.util.lerp
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.navigation.NavArgument
import com.evrovex.livewallpaper.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.internal.ObjectConstructor
import model.Category
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.logging.Level
import java.util.logging.Logger

object AppUtils : ObjectConstructor<Any> {
    /**
     * Decodes one sRGB channel in 0..1 to linear light: a straight 1/12.92 slope up to 0.04045 and
     * a 2.4 power curve above it; e.g. 0.04 gives about 0.0031, and 1.0 stays 1.0.
     */
    fun srgbToLinear(f: Float): Float {
        return if (f <= 0.04045f) f / 12.92f
        else Math.pow(((f + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
    }

    fun equalsIndex(aPos: Int, bPos: Int): Boolean = aPos == bPos

    /**
     * Returns up to numChars characters after the selection's later end, clamped to the text
     * length; for "hello" with the selection ending at 3 and numChars 5 it yields "lo".
     */
    fun substringAfter(value: TextFieldValue, numChars: Int): AnnotatedString {
        val len = value.annotatedString.text.length
        val endIndex = value.selection.max
        return value.annotatedString.subSequence(endIndex, Math.min(endIndex + numChars, len))
    }

    /**
     * Uses min and max so a selection dragged backwards still gives a valid range; a collapsed
     * cursor gives an empty string.
     */
    fun selectedText(value: TextFieldValue): AnnotatedString {
        val start = value.selection.min
        val end = value.selection.max
        return value.annotatedString.subSequence(start, end)
    }

    /**
     * Mirror of substringAfter: up to numChars characters before the selection's earlier end,
     * clamped at 0, so a cursor at 2 with numChars 5 takes just the first two characters.
     */
    fun substringBefore(value: TextFieldValue, numChars: Int): AnnotatedString {
        val start = Math.max(0, value.selection.min - numChars)
        val end = value.selection.min
        return value.annotatedString.subSequence(start, end)
    }

    /**
     * Puts 1 in bit 32 and the float bits of value in the low word; packInt(1) gives 0x1_3F800000,
     * so isValidFlag is false for every result of this method.
     */
    fun packInt(value: Int): Long {
        val k: Long = 4294967296L
        return packFloat(k, value.toFloat())
    }

    /**
     * The mask stops a negative float, whose bit pattern is a negative Int, from sign-extending
     * over k; -1f stays 0x00000000BF800000 before the OR.
     */
    fun packFloat(k: Long, f: Float): Long {
        val int = java.lang.Float.floatToIntBits(f).toLong() and 4294967295L
        return k or int
    }

    /**
     * Takes the bits of [bits] where [mask] has a 1, and the bits of [base] elsewhere. For example,
     * bitSelect(0xAB00, 0x05, 0xFF) = 0xAB05.
     */
    fun bitSelect(base: Int, bits: Int, mask: Int): Int {
        return bits and mask or (base and mask.inv())
    }

    /**
     * Inverse of srgbToLinear: a linear slope below 0.0031308 (0.04045 / 12.92), and above it a
     * power of 1/2.4 with a 1.055 scale and a 0.055 offset.
     */
    fun linearToSrgb(f: Float): Float {
        return if (f <= 0.0031308f) f * 12.92f
        else (Math.pow(f.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
    }

    /**
     * True only when bits 32 through 39 are all zero; bits 40 to 63 are not examined.
     */
    fun isValidFlag(l: Long): Boolean {
        return (l and 0xff00000000L) == 0L
    }

    /**
     * Replaces each %s in order with the next argument; leftover arguments are appended as " [a,
     * b]", and leftover %s markers stay literal. For ("a %s b", 1, 2) the loop fills one marker
     * and appends " b", then " [2]", giving "a 1 b [2]".
     */
    fun lenientFormat(str: String, vararg objArr: Any?): String {
        @Suppress("UNCHECKED_CAST")
        val objArr = objArr as Array<Any?>
        // Every argument is stringified up front, so a toString that throws becomes a marker
        // before any text is built.
        for (index in objArr.indices) {
            objArr[index] = lenientToString(objArr[index])
        }
        // The capacity guesses 16 characters per argument plus the template; it only sizes the
        // first buffer.
        return StringBuilder((objArr.size * 16) + str.length).let { stringBuilder ->
            var templateStart: Int
            var indexOf = 0
            var length = 0
            while (length < objArr.size) {
                templateStart = str.indexOf("%s", indexOf)
                if (templateStart == -1) {
                    break
                }
                stringBuilder.append(str, indexOf, templateStart)
                stringBuilder.append(objArr[length])
                indexOf = templateStart + 2
                length++
            }
            stringBuilder.append(str, indexOf, str.length)
            if (length < objArr.size) {
                stringBuilder.append(" [")
                stringBuilder.append(objArr[length++]);
                while (length < objArr.size) {
                    stringBuilder.append(", ");
                    stringBuilder.append(objArr[length++])
                }
                stringBuilder.append(']')
            }
            stringBuilder.toString()
        }
    }

    /**
     * Never throws: null becomes "null", and a throwing toString is logged as a warning and
     * replaced by "<ClassName@identityHash threw ExceptionClass>".
     */
    private fun lenientToString(obj: Any?) =
        if (obj == null
        ) "null" else try {
        obj.toString()
    } catch (e: Exception) {
        val concat =
            obj.javaClass.name.toString() + '@' + Integer.toHexString(System.identityHashCode(obj));
        Logger.getLogger("com.google.common.base.Strings")
            .log(Level.WARNING, "Exception during lenientFormat for " + concat, e);
        "<$concat threw ${e.javaClass.name}>"
    }

    fun createKey(key: String): Preferences.Key<String> {
        return stringPreferencesKey(key);
    }

    /**
     * f1 fills the high word and f2 the low word; raw bits keep NaN payloads as they are, and the
     * mask stops the sign bit of f2 from spreading into the half that holds f1.
     */
    fun packFloats(f1: Float, f2: Float): Long {
        val rawIntBits = java.lang.Float.floatToRawIntBits(f1).toLong() shl 32;
        val int2 = (java.lang.Float.floatToRawIntBits(f2).toLong() and 4294967295L);
        return rawIntBits or int2
    }

    fun createNamedKey(name: String): Preferences.Key<String> {
        return stringPreferencesKey(name)
    }

    /**
     * Stores start in the high 32 bits and end in the low 32, so packRange(2, 5) is
     * 0x0000000200000005. Start is checked before end, and end may be smaller than start.
     */
    fun packRange(start: Int, end: Int): Long {
        if (start < 0) {
            throw IllegalArgumentException("start cannot be negative. [start: $start, end: $end]")
        }
        if (end >= 0) {
            return (end.toLong() and 4294967295L) or (start.toLong() shl 32)
        }
        throw IllegalArgumentException("end cannot be negative. [start: $start, end: $end]")
    }

    /**
     * Null arguments and those that are nullable or have a default value are dropped before the
     * predicate runs.
     */
    fun filterEnabledKeys(map: Map<String, NavArgument?>, predicate: (String) -> Boolean): List<String> {
        return map
            .filter { (_, argument) -> argument != null && !argument.isNullable && !argument.isDefaultValuePresent }
            .keys
            .filter { key -> predicate(key) }
    }

    /**
     * Byte and short entries are masked back to unsigned, so 200 written by writeTableValue into a
     * ByteArray reads back as 200, not -56; any other table type, null included, fails the
     * IntArray cast.
     */
    fun readTableValue(index: Int, table: Any?): Int {
        return if (table is kotlin.ByteArray) {
            table[index].toInt() and 255
        } else if (table is kotlin.ShortArray) {
            table[index].toInt() and 65535
        } else {
            (table as IntArray)[index]
        };
    }

    /**
     * Keeps only the low 8 or 16 bits for byte and short tables, so 300 stored in a ByteArray
     * reads back as 44.
     */
    fun writeTableValue(index: Int, value: Int, table: Any?) {
        if (table is kotlin.ByteArray) {
            table[index] = value.toByte()
        } else if (table is kotlin.ShortArray) {
            table[index] = value.toShort()
        } else {
            (table as IntArray)[index] = value
        };
    }

    /**
     * Names the values 0 to 3; anything else, negatives included, gives "Invalid".
     */
    fun capitalizationName(value: Int): String {
        if (equalsIndex(value, 0)) {
            return "None"
        }
        if (equalsIndex(value, 1)) {
            return "Characters"
        }
        if (equalsIndex(value, 2)) {
            return "Words"
        }
        return if (equalsIndex(value, 3)) "Sentences" else "Invalid"
    }

    fun equalsInt(aValue: Int, bValue: Int): Boolean = aValue == bValue

    fun compileShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        // glGetShaderiv writes its result through an array and offset, so a one-element array
        // receives the compile status.
        val output = IntArray(1)
        // On failure the shader is deleted, so 0 is the only error result and nothing leaks.
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, output, 0)
        if (output[0] == 0) {
            GLES20.glDeleteShader(shader)
            return 0;
        }
        return shader
    }

    /** The GLSL source of a shader's raw resource. */
    fun loadShaderSource(raw: Int, context: Context): String =
        context.resources.openRawResource(raw).bufferedReader().use { it.readText() }

    /**
     * Narrows to Float first, so any precision beyond a float is lost, then packs like packInt
     * with bit 32 set.
     */
    fun packDouble(value: Double) = packFloat((4294967296L), value.toFloat())

    /**
     * Interpolates RGB in linear light and alpha directly, then re-encodes to sRGB; fractions at
     * or beyond 0 and 1 return an endpoint unchanged. Black 0xFF000000 to white 0xFFFFFFFF at 0.5
     * gives linear 0.5, which is about 0.735 in sRGB and rounds to 188 after scaling by 255, so
     * the result is 0xFFBCBCBC rather than the 0x80 gray that a byte average gives.
     */
    fun blendColors(fraction: Float, startColor: Int, endColor: Int): Int {
        if (startColor == endColor) {
            return startColor
        }
        if (fraction <= 0.0f) {
            return startColor
        }
        if (fraction >= 1.0f) {
            return endColor
        }
        val startAlpha = ((startColor shr 24) and 255) / 255.0f
        val startRed = srgbToLinear(((startColor shr 16) and 255) / 255.0f)
        val startGreen = srgbToLinear(((startColor shr 8) and 255) / 255.0f)
        val startBlue = srgbToLinear((startColor and 255) / 255.0f)
        val endRed = srgbToLinear(((endColor shr 16) and 255) / 255.0f)
        val endGreen = srgbToLinear(((endColor shr 8) and 255) / 255.0f)
        val alpha = lerp(startAlpha, ((endColor shr 24) and 255) / 255.0f, fraction)
        val red = lerp(startRed, endRed, fraction)
        val green = lerp(startGreen, endGreen, fraction)
        val blue = lerp(startBlue, srgbToLinear((endColor and 255) / 255.0f), fraction)
        val srgbRed = linearToSrgb(red) * 255.0f
        val srgbGreen = linearToSrgb(green) * 255.0f
        val srgbBlue = linearToSrgb(blue) * 255.0f
        return (Math.round(alpha * 255.0f) shl 24) or (Math.round(srgbRed) shl 16) or (Math.round(
            srgbGreen) shl 8) or Math.round(srgbBlue)
    }

    /**
     * Rebuilds the catalog on each call, so ids excluded by remote config, or never defined such
     * as 7, return null.
     */
    fun findCategoryById(id: Int): Category? {
        return loadCategories().find { it.id == id }
    }

    /**
     * Accepts only powers of two from 2 to 2^30 and picks the narrowest storage: up to 256 entries
     * use bytes, up to 65536 use shorts, and larger tables use ints. Read through readTableValue,
     * bytes hold 0..255, which covers every index of a 256-entry table.
     */
    fun createHashTable(tableSize: Int): Any {
        if (tableSize < 2 || tableSize > 1073741824 || java.lang.Integer.highestOneBit(
                tableSize) != tableSize) {
            val sb = StringBuilder()
            sb.append("must be power of 2 between 2^1 and 2^30: ")
            sb.append(tableSize)
            throw IllegalArgumentException(sb.toString())
        }
        return if (tableSize <= 256) {
            kotlin.ByteArray(tableSize)
        } else if (tableSize <= 65536) {
            kotlin.ShortArray(tableSize)
        } else {
            IntArray(tableSize)
        }
    }

    /**
     * Hashes each signing certificate with SHA-1 and joins the Base64 digests with ':'; digest()
     * resets the MessageDigest, so each certificate is hashed on its own. Returns an empty string
     * if the package or the algorithm is not found.
     */
    fun getAppSignatureHash(context: Context): String {
        try {
            val signatures: Array<Signature> =
                context.packageManager.getPackageInfo(context.packageName, 64).signatures!!;
            val stringBuilder = StringBuilder();
            val byName = MessageDigest.getInstance("SHA1");
            for (signature in signatures) {
                byName.update(signature.toByteArray())
                stringBuilder.append(Base64.encodeToString(byName.digest(), 0))
                stringBuilder.append(":")
            }
            // Drops the ':' after the last digest; with no signatures there is nothing to trim.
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

    /**
     * Reads a comma-separated id list from remote config and keeps, in declaration order, each
     * built-in category whose id is not in it. If any entry fails to parse, for example " 3" in
     * "1, 3", the whole exclusion is dropped and every category is kept.
     */
    fun loadCategories(): List<Category> {
        var list: List<Category> = emptyList()
        val categoryExcludeList: List<Int> = try {
            FirebaseRemoteConfig.getInstance().getString("category_exclude_list")
                .split(",")
                .map { Integer.parseInt(it) }
        } catch (e: Exception) {
            emptyList()
        }
        // Each category owns 99 consecutive content ids; e.g. category 2 covers 10201 to 10299,
        // because until leaves out the upper bound.
        for (category in listOf(
            Category(1, R.mipmap.pic_abstract, R.string.category_abstract, (10101 until 10200).toList()),
            Category(2, R.mipmap.pic_nature, R.string.category_nature, (10201 until 10300).toList()),
            Category(3, R.mipmap.pic_space, R.string.category_space, (10301 until 10400).toList()),
            Category(4, R.mipmap.pic_fantasy, R.string.category_fantasy, (10401 until 10500).toList()),
            Category(5, R.mipmap.pic_underwater, R.string.category_underwater, (10501 until 10600).toList()),
            Category(6, R.mipmap.pic_animal, R.string.category_animal, (10601 until 10700).toList()),
            Category(8, R.mipmap.pic_technology, R.string.category_technology, (10801 until 10900).toList()),
            Category(9, R.mipmap.pic_minimalistic, R.string.category_minimalistic, (10901 until 11000).toList()),
            Category(13, R.mipmap.pic_vintage, R.string.category_vintage, (11301 until 11400).toList())
        )) {
            if (!categoryExcludeList.contains(category.id)) {
                // The list stays the shared empty list until the first kept category, so excluding
                // every category returns an empty list without allocating one.
                if (list.isEmpty()) {
                    list = ArrayList()
                }
                (list as MutableList<Category>).add(category)
            }
        }
        return list
    }

    /**
     * Gson calls this to create a collection instance; each call returns a new empty ArrayList, so
     * no two results share storage.
     */
    override fun construct(): Any {
        return ArrayList<Any?>()
    }
}
