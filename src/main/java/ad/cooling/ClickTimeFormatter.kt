package ad.cooling

import if_.s0_2

/**
 * Formats a millisecond timestamp as a readable date-time string for click queue output.
 */
object ClickTimeFormatter : (Long) -> String {
  override fun invoke(timeMillis: Long): String = s0_2.R(timeMillis, "yyyy-MM-dd HH:mm:ss")
}
