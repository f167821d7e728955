package app.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Locale.US keeps digits and names the same under any device locale.
 */
object DateFormatUtil {
    /** Formats epoch milliseconds with the given pattern, e.g. "yyMMdd". */
    fun formatDate(timeMillis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.US).format(Date(timeMillis))
}
