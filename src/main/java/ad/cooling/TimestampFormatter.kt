/*
 * Formats epoch-millisecond timestamps as date-time text and can be passed directly as a
 * joinToString transform.
 */
package ad.cooling

import app.common.DateFormatUtil

object TimestampFormatter : Function1<Long, CharSequence> {
    const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    override fun invoke(timestamp: Long): CharSequence = DateFormatUtil.formatDate(timestamp, PATTERN)
}
