package helpers

import android.text.format.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Date helper of the task screens: parses the server's ISO-8601 dates and formats them relative to
 * now.
 */
class ToolbarWithTitleBinding {

    /**
     * Epoch seconds of date, or null for a null or unparsable date.
     */
    fun parseDateSeconds(date: String?): Long? = parseMillis(date)?.let { TimeUnit.MILLISECONDS.toSeconds(it) }

    /**
     * "5 minutes ago", "in 2 days" and the like for a time given in epoch seconds.
     */
    fun formatRelative(seconds: Long): CharSequence =
        DateUtils.getRelativeTimeSpanString(
            TimeUnit.SECONDS.toMillis(seconds),
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS
        )

    companion object {
        private val patterns = listOf(
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ss"
        )

        @JvmStatic
        fun parseMillis(date: String?): Long? {
            date ?: return null
            for (pattern in patterns) {
                try {
                    return SimpleDateFormat(pattern, Locale.US).parse(date)?.time ?: continue
                } catch (e: ParseException) {
                    // tries the next pattern
                }
            }
            return null
        }

        /**
         * Days, hours, minutes and seconds from now (epoch millis) until date; negative when date
         * has passed. Null when date cannot be parsed.
         */
        @JvmStatic
        fun getTimeUntil(now: Long, date: String): Map<TimeUnit, Long>? {
            val millis = (parseMillis(date) ?: return null) - now
            val days = TimeUnit.MILLISECONDS.toDays(millis)
            val hours = TimeUnit.MILLISECONDS.toHours(millis) - TimeUnit.DAYS.toHours(days)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis))
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
            return mapOf(
                TimeUnit.DAYS to days,
                TimeUnit.HOURS to hours,
                TimeUnit.MINUTES to minutes,
                TimeUnit.SECONDS to seconds
            )
        }
    }
}
