/*
 * Turns a millisecond click time into yyyy-MM-dd HH:mm:ss text for printed logs.
 */
package ad.cooling

import app.common.DateFormatUtil

object ClickTimeFormatter : (Long) -> String {
  override fun invoke(timeMillis: Long): String = DateFormatUtil.formatDate(timeMillis, "yyyy-MM-dd HH:mm:ss")
}
