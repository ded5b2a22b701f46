package app.core

import android.view.View
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.senegence.android.senedots.R
import dateformat.LocalizedDateFormatter
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Converts an ISO 8601 UTC date string into a "yyyy-MM-dd" date string in UTC.
 *
 * @receiver ISO 8601 timestamp (e.g., from API) or null.
 * @return Date string in UTC, or null if the receiver is null.
 */
fun String?.isoToDateString(): String? {
    if (this == null) return null

    // A string that fails to parse gives 0 seconds, so epoch zero is formatted here instead of
    // returning null.
    val date = Date(parseIsoToEpochSeconds() * 1000)
    val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    return fmt.format(date)
}

/**
 * Parses an ISO 8601 UTC date string into epoch seconds.
 *
 * Expected format: `"yyyy-MM-dd'T'HH:mm:ssZ"` in UTC.
 *
 * Note: The input string is assumed to end with a timezone matching the format.
 * If not, parsing fails and 0 is returned.
 *
 * @receiver ISO 8601 timestamp string.
 * @return Epoch time in seconds, or 0 if parsing fails.
 */
fun String.parseIsoToEpochSeconds(): Long {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    return try {
        // Dividing by 1000 truncates milliseconds. The pattern letter Z expects a numeric offset
        // such as +0000.
        format.parse(this)?.time?.div(1000) ?: 0
    } catch (e: ParseException) {
        e.printStackTrace()
        0
    }
}

/** Epoch seconds -> date text formatted for the locale of [langCode]. */
fun Long.formatDateForLocale(langCode: String): CharSequence {
    val locale = Locale(langCode)
    val formatter = LocalizedDateFormatter(locale)
    // The receiver is seconds, so it is scaled to the milliseconds Date expects.
    return formatter.format(Date(this * 1000))
}

/**
 * Normalizes a [Date] to midnight (00:00:00.000) in the UTC timezone.
 *
 * @receiver The input [Date] object (time part is ignored).
 * @return A new [Date] representing the same calendar date at 00:00:00.000 UTC.
 * @throws java.text.ParseException if the internal date format cannot parse the input.
 */
fun Date.normalizeDate(): Date? {
    val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    // Formatting and re-parsing with the same UTC formatter drops the time of day. The result is
    // midnight UTC of the UTC calendar day, which can differ from the local day.
    return format.parse(format.format(this))
}

/**
 * Displays a cooldown duration on a [TranslatableCompatTextView] based on [coolDownUntil],
 * which represents the future time (ms since epoch) until which the cooldown is active.
 * @param coolDownUntil The timestamp (ms) until which cooldown is valid.
 * @return `true` if the cooldown is still active; `false` if it has expired.
 */
fun TranslatableCompatTextView.showCoolDownTime(coolDownUntil: Long): Boolean {
    val currentTimeMillis = System.currentTimeMillis()
    // A cooldown that ends exactly now counts as expired and hides the view.
    if (coolDownUntil <= currentTimeMillis) {
        visibility = View.GONE
        return false
    }
    visibility = View.VISIBLE
    setTranslatedText(R.string.label_unlocks_in, -1)
    append(" ")

    val remainingTimeMillis = coolDownUntil - currentTimeMillis
    // toDays truncates, so 1 day 23 h shows as 1 day.
    val days = TimeUnit.MILLISECONDS.toDays(remainingTimeMillis)
    if (days > 0) {
        if (days < 31) appendTranslation(R.string.core_common_interval_n_days, days.toInt())
        else {
            // For example, 45 days gives 1.48 months, shown as 1 month. 390 days gives 12.82,
            // which rounds to 13, so it falls to years: 13/12 rounds to 1 year.
            val months = (days / 365f * 12).roundToInt()
            if (months <= 12) appendTranslation(R.string.core_common_interval_n_months, months)
            else appendTranslation(
                R.string.core_common_interval_n_years,
                (months / 12f).roundToInt()
            )
        }
    } else {
        val hours = TimeUnit.MILLISECONDS.toHours(remainingTimeMillis)
        if (hours > 0) appendTranslation(R.string.core_common_interval_n_hours, hours.toInt())
        else {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingTimeMillis)
            // Both values truncate. With under one second left, the view is hidden and false is
            // returned even though coolDownUntil is still ahead.
            val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingTimeMillis)

            if (minutes > 0) appendTranslation(R.string.core_common_interval_n_minutes, minutes.toInt())
            else if (seconds > 0) appendTranslation(R.string.core_common_interval_n_seconds, seconds.toInt())
            else {
                visibility = View.GONE
                return false
            }
        }
    }
    return true
}

/**
 * Formats a timestamp in milliseconds into an ISO 8601-compliant string with UTC timezone.
 *
 * Format Specification: "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
 *
 * @receiver The time in milliseconds (standard System.currentTimeMillis()).
 * @return A string formatted as an ISO UTC timestamp.
 */
fun Long.formatIsoMillis(): String {
    // Locale.US keeps the digits ASCII on any device. The trailing 'Z' is a literal, correct only
    // because the zone is set to UTC.
    val sdf = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US).apply {
        timeZone = java.util.TimeZone.getTimeZone("UTC")
    }
    return sdf.format(java.util.Date(this))
}
