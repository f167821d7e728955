/*
 * Turns a decoded referrer query string into a key-value map and derives a source label from that
 * map. FbUtmContent holds the parsed Facebook utm_content.
 */
package app.ads2

object ReferrerParser {
    data class FbUtmContent(val app: Long, val t: Long)

    fun parseQueryParams(input: String): HashMap<String, String> {
        val paramsSplit = input.split("&")
        val params = hashMapOf<String, String>()
        paramsSplit.forEach {
            // Splits at the first '=', so a=b=c yields key a with value b=c; a repeated key keeps
            // its last value.
            val lastEqualIndex = it.indexOf("=")
            // A segment without '=' is skipped, so a malformed referrer cannot throw here.
            if (lastEqualIndex < 0) return@forEach
            val key = it.substring(0, lastEqualIndex)
            val value = it.substring(lastEqualIndex + 1, it.length)
            params[key] = value
        }
        return params
    }

    /**
     * Checks run in order, so utm_source wins over gclid: gclid=1&utm_source=x gives x.
     */
    fun classifyUtmSource(params: HashMap<String, String>): String {
        return if (params.containsKey("utm_source")) {
            params["utm_source"] ?: "blank"
        } else if (params.containsKey("gclid")) {
            "google-ads"
        } else if (params.containsKey("pcampaignid") && params["pcampaignid"]?.contains("youtubeads") == true) {
            "youtube-ads"
        } else {
            "undefine"
        }
    }
}
