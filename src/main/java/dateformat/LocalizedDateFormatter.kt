package dateformat

import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats a moment as the locale writes a date with its time, in the device's time zone.
 */
class LocalizedDateFormatter(locale: Locale) {

    private val format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale)

    fun format(date: Date): CharSequence = format.format(date)
}
