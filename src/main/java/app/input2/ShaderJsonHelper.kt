/*
 * Gathers unrelated static helpers and two library hooks in one class. The shader catalogue path
 * starts at getShaderItems, which reads an exclusion list from Firebase Remote Config and hands it
 * to catalogueWithout; filterShaders narrows that result to the requested ids and sorts it. Every
 * call rebuilds the list and reads the config again, so nothing is cached between calls.
 * abbreviateInput shortens long text for messages, and specialFloatMessage uses it for the output
 * it quotes. An instance serves both as an OkHttp Dns that resolves through the platform resolver
 * and as a Gson ObjectConstructor that makes fresh sorted concurrent maps.
 */
package app.input2

import android.view.KeyEvent
import com.evrovex.livewallpaper.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentSkipListMap
import com.google.gson.internal.ObjectConstructor
import model.ShaderItem
import okhttp3.Dns

/**
 * Has no instance state, so construct and lookup each depend only on their arguments and on the
 * platform resolver.
 */
class ShaderJsonHelper : Dns, ObjectConstructor<ConcurrentSkipListMap<Any?, Any?>> {

    companion object {

        @JvmStatic
        fun isZero(a: Int): Boolean = a == 0

        /**
         * inputTypeName compares through this helper instead of with ==; the result is the same.
         */
        @JvmStatic
        fun intsEqual(a: Int, b: Int): Boolean = a == b

        /**
         * Returns the catalogue minus the ids named in the remote exclusion list, and falls back
         * to the full catalogue whenever reading or parsing that list fails, including when
         * getInstance itself throws.
         */
        @JvmStatic
        fun getShaderItems(): List<ShaderItem> {
            var excludedIds: List<Int> = emptyList()
            try {
                // Comma-separated shader ids that are left out of the list
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                // Parsing is all or nothing: toInt runs on each piece exactly as written. For
                // example, "10203,10208" drops those two items, while "10203,abc" or "10203,
                // 10208" throws on one piece, and the catch leaves nothing excluded.
                excludedIds = remoteConfig.getString("shader_exclude_list").split(",").map {
                    it.toInt()
                }
            } catch (e: Exception) {
                // excludedIds is assigned only after map finishes, so on any exception it still
                // holds its initial empty value; this reset keeps that outcome explicit.
                excludedIds = emptyList()
            }

            return catalogueWithout(excludedIds)
        }

        /**
         * Builds a new list on every call, listed in ascending id order, and drops each item whose
         * id appears in excludedIds. Excluded ids that match no entry have no effect. Each entry
         * ties an id to a raw resource and a source link; only a few entries set extra fields such
         * as tags or name, and the rest keep ShaderItem's defaults.
         */
        private fun catalogueWithout(excludedIds: List<Int>) = listOf(
            ShaderItem(
                id = 10101,
                link = "https://www.shadertoy.com/view/4sdXDX",
                raw = R.raw.abstract_10101
            ),
            ShaderItem(
                id = 10102,
                name = "Tropical Fish",
                author = "shader_author",
                license = "CC BY 4.0",
                link = "https://www.shadertoy.com/view/4sGcWz",
                raw = R.raw.abstract_10102
            ),
            ShaderItem(
                id = 10103,
                link = "https://www.shadertoy.com/view/Mtl3WH",
                raw = R.raw.abstract_10103
            ),
            ShaderItem(
                id = 10104,
                link = "https://www.shadertoy.com/view/4dfGDs",
                raw = R.raw.abstract_10104
            ),
            ShaderItem(
                id = 10105,
                link = "https://www.shadertoy.com/view/XdVfRz",
                raw = R.raw.abstract_10105
            ),
            ShaderItem(
                id = 10106,
                link = "https://www.shadertoy.com/view/ltBXRc",
                raw = R.raw.abstract_10106
            ),
            ShaderItem(
                id = 10202,
                link = "https://www.shadertoy.com/view/tsXGWB",
                raw = R.raw.nature_10202
            ),
            ShaderItem(
                id = 10203,
                link = "https://www.shadertoy.com/view/4ttfR4",
                raw = R.raw.nature_10203,
                tags = mutableListOf(
                    "raining"
                )
            ),
            ShaderItem(
                id = 10204,
                link = "https://www.shadertoy.com/view/MlVyD3",
                raw = R.raw.nature_10204
            ),
            ShaderItem(
                id = 10205,
                link = "https://www.shadertoy.com/view/4l3fz4",
                raw = R.raw.nature_10205
            ),
            ShaderItem(
                id = 10206,
                link = "https://www.shadertoy.com/view/MtdfzN",
                raw = R.raw.nature_10206
            ),
            ShaderItem(
                id = 10207,
                link = "https://www.shadertoy.com/view/XltBzM",
                raw = R.raw.nature_10207
            ),
            ShaderItem(
                id = 10208,
                link = "https://www.shadertoy.com/view/MldBRN",
                raw = R.raw.nature_10208,
                tags = mutableListOf(
                    "Ocean Waves"
                )
            ),
            ShaderItem(
                id = 10209,
                link = "https://www.shadertoy.com/view/DtVXDG",
                raw = R.raw.nature_10209
            ),
            ShaderItem(
                id = 10210,
                link = "https://www.shadertoy.com/view/4tdBzn",
                raw = R.raw.nature_10210
            ),
            ShaderItem(
                id = 10211,
                link = "https://www.shadertoy.com/view/4tcfR7",
                raw = R.raw.nature_10211
            ),
            ShaderItem(
                id = 10212,
                link = "https://www.shadertoy.com/view/Xt3fR4",
                raw = R.raw.nature_10212
            ),
            ShaderItem(
                id = 10213,
                link = "https://www.shadertoy.com/view/dsyczD",
                raw = R.raw.nature_10213
            ),
            ShaderItem(
                id = 10214,
                link = "https://www.shadertoy.com/view/wdlyD8",
                raw = R.raw.nature_10214
            ),
            ShaderItem(
                id = 10215,
                link = "https://www.shadertoy.com/view/dlfcDn",
                raw = R.raw.nature_10215
            ),
            ShaderItem(
                id = 10216,
                link = "https://www.shadertoy.com/view/DtBBWK",
                raw = R.raw.nature_10216
            ),
            ShaderItem(
                id = 10217,
                link = "https://www.shadertoy.com/view/lslGWr",
                raw = R.raw.nature_10217
            ),
            ShaderItem(
                id = 10301,
                link = "https://www.shadertoy.com/view/ll2SRy",
                raw = R.raw.space_10301
            ),
            ShaderItem(
                id = 10302,
                link = "https://www.shadertoy.com/view/4dcSRX",
                raw = R.raw.space_10302
            ),
            ShaderItem(
                id = 10303,
                link = "https://www.shadertoy.com/view/4l2XWh",
                raw = R.raw.space_10303
            ),
            ShaderItem(
                id = 10304,
                link = "https://www.shadertoy.com/view/MsGBz3",
                raw = R.raw.space_10304
            ),
            ShaderItem(
                id = 10305,
                link = "https://www.shadertoy.com/view/lstSzj",
                raw = R.raw.space_10305
            ),
            ShaderItem(
                id = 10306,
                link = "https://www.shadertoy.com/view/4d3SWM",
                raw = R.raw.space_10306
            ),
            ShaderItem(
                id = 10307,
                link = "https://www.shadertoy.com/view/ldBGDc",
                raw = R.raw.space_10307
            ),
            ShaderItem(
                id = 10308,
                link = "https://www.shadertoy.com/view/MdcyRs",
                raw = R.raw.space_10308
            ),
            ShaderItem(
                id = 10309,
                link = "https://www.shadertoy.com/view/7s2XRd",
                raw = R.raw.space_10309
            ),
            ShaderItem(
                id = 10310,
                link = "https://www.shadertoy.com/view/wd3XRN",
                raw = R.raw.space_10310
            ),
            ShaderItem(
                id = 10401,
                link = "https://www.shadertoy.com/view/Dlffz7",
                raw = R.raw.fantasy_10401
            ),
            ShaderItem(
                id = 10403,
                link = "https://www.shadertoy.com/view/4stBW7",
                raw = R.raw.fantasy_10403
            ),
            ShaderItem(
                id = 10404,
                link = "https://www.shadertoy.com/view/3syyDD",
                raw = R.raw.fantasy_10404
            ),
            ShaderItem(
                id = 10405,
                link = "https://www.shadertoy.com/view/ssVSWt",
                raw = R.raw.fantasy_10405
            ),
            ShaderItem(
                id = 10406,
                link = "https://www.shadertoy.com/view/NdVXDd",
                raw = R.raw.fantasy_10406
            ),
            ShaderItem(
                id = 10407,
                link = "https://www.shadertoy.com/view/NdVSDd",
                raw = R.raw.fantasy_10407
            ),
            ShaderItem(
                id = 10502,
                link = "https://www.shadertoy.com/view/ltycRm",
                raw = R.raw.underwater_10502,
            ),
            ShaderItem(
                id = 10503,
                link = "https://www.shadertoy.com/view/ld2yWy",
                raw = R.raw.underwater_10503,
            ),
            ShaderItem(
                id = 10504,
                link = "https://www.shadertoy.com/view/7dyXWc",
                raw = R.raw.underwater_10504,
            ),
            ShaderItem(
                id = 10506,
                link = "https://www.shadertoy.com/view/MdKczh",
                raw = R.raw.underwater_10506,
            ),
            ShaderItem(
                id = 10507,
                link = "https://www.shadertoy.com/view/fdtcR4",
                raw = R.raw.underwater_10507,
            ),
            ShaderItem(
                id = 10508,
                link = "https://www.shadertoy.com/view/wdjGzR",
                raw = R.raw.underwater_10508,
            ),
            ShaderItem(
                id = 10509,
                link = "https://www.shadertoy.com/view/7tVBzD",
                raw = R.raw.underwater_10509,
            ),
            ShaderItem(
                id = 10601,
                link = "https://www.shadertoy.com/view/ld3GWr",
                raw = R.raw.animal_10601,
            ),
            ShaderItem(
                id = 10602,
                link = "https://www.shadertoy.com/view/WlsXWH",
                raw = R.raw.animal_10602,
            ),
            ShaderItem(
                id = 10801,
                link = "https://www.shadertoy.com/view/WsycRh",
                raw = R.raw.technology_10801,
            ),
            ShaderItem(
                id = 10802,
                link = "https://www.shadertoy.com/view/Msf3D7",
                raw = R.raw.technology_10802,
            ),
            ShaderItem(
                id = 10803,
                link = "https://www.shadertoy.com/view/tlfSzN",
                raw = R.raw.technology_10803,
            ),
            ShaderItem(
                id = 10804,
                link = "https://www.shadertoy.com/view/wlSXWR",
                raw = R.raw.technology_10804,
            ),
            ShaderItem(
                id = 10805,
                link = "https://www.shadertoy.com/view/DdVSzd",
                raw = R.raw.technology_10805,
            ),
            ShaderItem(
                id = 10806,
                link = "https://www.shadertoy.com/view/WtdcWl",
                raw = R.raw.technology_10806,
            ),
            ShaderItem(
                id = 10807,
                link = "https://www.shadertoy.com/view/stjXzt",
                raw = R.raw.technology_10807,
            ),
            ShaderItem(
                id = 10808,
                link = "https://www.shadertoy.com/view/WtXfWH",
                raw = R.raw.technology_10808,
            ),
            ShaderItem(
                id = 10901,
                link = "https://www.shadertoy.com/view/MtBSWR",
                raw = R.raw.minimalistic_10901,
            ),
            ShaderItem(
                id = 10902,
                link = "https://www.shadertoy.com/view/ll3yWj",
                raw = R.raw.minimalistic_10902,
            ),
            ShaderItem(
                id = 10904,
                link = "https://www.shadertoy.com/view/XlyfDW",
                raw = R.raw.minimalistic_10904,
            ),
            ShaderItem(
                id = 10905,
                link = "https://www.shadertoy.com/view/WdsBzB",
                raw = R.raw.minimalistic_10905,
            ),
            ShaderItem(
                id = 10906,
                link = "https://www.shadertoy.com/view/ssSSRR",
                raw = R.raw.minimalistic_10906,
            ),
            ShaderItem(
                id = 10907,
                link = "https://www.shadertoy.com/view/WdVyzG",
                raw = R.raw.minimalistic_10907,
            ),
            ShaderItem(
                id = 10908,
                link = "https://www.shadertoy.com/view/lssGDf",
                raw = R.raw.minimalistic_10908,
            ),
            ShaderItem(
                id = 11301,
                link = "https://www.shadertoy.com/view/MljXDG",
                raw = R.raw.vintage_11301,
            ),
            ShaderItem(
                id = 11302,
                link = "https://www.shadertoy.com/view/Mt3yW7",
                raw = R.raw.vintage_11302,
            ),
            ShaderItem(
                id = 11303,
                link = "https://www.shadertoy.com/view/MlB3WK",
                raw = R.raw.vintage_11303,
            ),
            ShaderItem(
                id = 11304,
                link = "https://www.shadertoy.com/view/NdfcDM",
                raw = R.raw.vintage_11304,
            ),
            ShaderItem(
                id = 11305,
                link = "https://www.shadertoy.com/view/lscBRS",
                raw = R.raw.vintage_11305,
            ),
            ShaderItem(
                id = 11306,
                link = "https://www.shadertoy.com/view/7ddBzM",
                raw = R.raw.vintage_11306,
            )
        ).filter { !excludedIds.contains(it.id) }

        /**
         * Intersects the current catalogue, already minus remote exclusions, with shaderIds. The
         * filter walks the catalogue, not shaderIds, so duplicates in shaderIds never duplicate
         * results. Matching uses equals against each item's id, so a value of another type, such
         * as the string "10203", never matches. For example, [10208, 10101, 10101] yields item
         * 10101 and then item 10208, once each.
         */
        @JvmStatic
        fun filterShaders(shaderIds: List<Any?>): List<ShaderItem> {
            val filteredList = getShaderItems().filter {
                shaderIds.contains(it.id)
            }
            // sortedBy guarantees ascending id order whatever order the catalogue uses, and it
            // keeps the relative order of equal ids.
            return filteredList.sortedBy { it.id }
        }

        /**
         * Maps ACTION_DOWN to 2 and ACTION_UP to 1; every other action, such as ACTION_MULTIPLE,
         * gives 0.
         */
        @JvmStatic
        fun keyEventActionType(keyEvent: KeyEvent): Int {
            return when (keyEvent.action) {
                KeyEvent.ACTION_DOWN -> 2
                KeyEvent.ACTION_UP -> 1
                else -> 0
            }
        }

        /**
         * Prevent too long strings in error messages.
         */
        @JvmStatic
        fun abbreviateInput(keyOffset: Int, input: CharSequence): CharSequence = when {
            // Inputs under 200 characters come back unchanged, as the same object, so the two
            // branches below only see inputs of 200 characters or more.
            input.length < 200 -> input
            // With keyOffset -1 only the tail is kept. Since the length is at least 200 here,
            // border is at least 140. For example, length 250 gives border 190, and the result is
            // "....." followed by characters 190 through 249.
            keyOffset == -1 -> {
                // Keep only the last 60 characters
                val border = input.length - 60
                if (border <= 0) input else "....." + input.subSequence(border, input.length).toString()
            }
            else -> {
                // Keep up to 30 characters on each side of the offset
                val half = 30
                // The window spans up to 30 characters on each side of keyOffset. With length 250:
                // offset 100 gives 70 to 130 with "....." on both sides; offset 10 gives left -20,
                // so the window starts at 0 with no prefix; offset 240 gives right 270, so it is
                // clamped to 250 with no suffix.
                val left = keyOffset - half
                val right = keyOffset + half
                // The prefix is dropped exactly when the window starts at index 0, and the suffix
                // exactly when the window reaches the end of the input, so the dots only mark text
                // that was actually cut.
                val prefix = if (left <= 0) "" else "....."
                val suffix = if (right >= input.length) "" else "....."
                buildString {
                    append(prefix)
                    // Clamping only adjusts the two ends of the window, so keyOffset is expected
                    // to lie between 0 and the input length; the kept slice is at most 60
                    // characters.
                    append(input.subSequence(if (left < 0) 0 else left, if (right > input.length) input.length else right).toString())
                    append(suffix)
                }
            }
        }

        /**
         * Maps codes 1 through 9 to fixed names, checked in order; any other value, including 0
         * and negatives, gives "Invalid".
         */
        @JvmStatic
        fun inputTypeName(type: Int): String {
            return if (intsEqual(type, 1)) "Text"
            else if (intsEqual(type, 2)) "Ascii"
            else if (intsEqual(type, 3)) "Number"
            else if (intsEqual(type, 4)) "Phone"
            else if (intsEqual(type, 5)) "Uri"
            else if (intsEqual(type, 6)) "Email"
            else if (intsEqual(type, 7)) "Password"
            else if (intsEqual(type, 8)) "NumberPassword"
            else if (intsEqual(type, 9)) "Decimal"
            else "Invalid"
        }

        /**
         * Builds a single error text. The value is printed with its toString, for example NaN or
         * Infinity for a Double, followed by the key and a fixed explanation, then the output on a
         * new line. The output passes through abbreviateInput with keyOffset -1, so output of 200
         * or more characters is cut to "....." plus its last 60 characters.
         */
        @JvmStatic
        fun specialFloatMessage(value: Number, key: String, output: String): String {
            return buildString {
                append("Unexpected special floating-point value ")
                append(value)
                append(" with key ")
                append(key)
                append(". By default, non-finite floating point values are prohibited because they do not conform JSON specification. ")
                append("It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'")
                append("\nCurrent output: ")
                append(abbreviateInput(-1, output))
            }
        }
    }

    /**
     * Gson's ObjectConstructor hook: each call returns a new empty map, so no two deserialized
     * maps share storage. ConcurrentSkipListMap keeps its keys sorted by natural order and rejects
     * null keys and null values despite the Any? type parameters, so keys must be non-null and
     * mutually comparable.
     */
    override fun construct(): ConcurrentSkipListMap<Any?, Any?> {
        return ConcurrentSkipListMap()
    }

    /**
     * OkHttp's Dns hook: returns every address the platform resolver gives for hostname, in the
     * resolver's order. An UnknownHostException from the resolver passes through unchanged. A
     * NullPointerException is rethrown as UnknownHostException with the original as its cause, so
     * callers that handle UnknownHostException cover this case too.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        try {
            return InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            val exception = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            // initCause succeeds here because the exception was built without a cause; calling it
            // a second time would throw IllegalStateException.
            exception.initCause(e)
            throw exception
        }
    }
}
