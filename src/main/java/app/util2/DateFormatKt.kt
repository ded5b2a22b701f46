/*
 * Formats and parses dates with a new SimpleDateFormat on each call. Formatting uses the given
 * locale or the device default. Parsing reads text as UTC unless fromUTC is false, and returns
 * null instead of throwing on bad text.
 */
package app.util2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal fun Date.formatDate(format: String, currentLocale: Locale?): String {
    val simpleDateFormat = SimpleDateFormat(format, currentLocale ?: Locale.getDefault())
    return simpleDateFormat.format(this)
}

/**
 * The receiver is read as epoch milliseconds.
 */
internal fun Long.formatTimestamp(format: String, currentLocale: Locale? = null): String {
    val date = Date(this)
    return date.formatDate(format, currentLocale)
}

internal fun String.parseDate(
    format: String,
    fromUTC: Boolean = true,
    locale: Locale = Locale.getDefault()
): Date? =
    runCatching {
        val simpleDateFormat = SimpleDateFormat(format, locale)
        if (fromUTC) {
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        }
        // parse may use only a leading part of the string, so trailing text does not cause a null
        // result.
        simpleDateFormat.parse(this)
    }.getOrNull()
