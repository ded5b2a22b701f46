/*
 * Formats a number with US rules but with spaces for grouping, e.g. 1234567 gives "1 234 567" and
 * 1234.5678 gives "1 234.568".
 */
package app.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

fun Number.formatWithSpaces(): String {
    val formatter: DecimalFormat = (NumberFormat.getInstance(
        Locale.US
    ) as DecimalFormat)
    val symbols: DecimalFormatSymbols = formatter.decimalFormatSymbols
    symbols.groupingSeparator = ' '
    formatter.decimalFormatSymbols = symbols

    return formatter.format(this)
}
