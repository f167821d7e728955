package ad.cooling

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Formats a millisecond timestamp as a readable date-time string for click queue output.
 */
object ClickTimeFormatter : (Long) -> String {
  override fun invoke(timeMillis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(timeMillis)
}
