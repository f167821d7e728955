package ad.cooling

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Usable as a joinToString transform, rendering epoch milliseconds as readable date-time text.
 */
object TimestampFormatter : Function1<Long, CharSequence> {
    const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    override fun invoke(timestamp: Long): CharSequence = SimpleDateFormat(PATTERN, Locale.US).format(timestamp)
}
