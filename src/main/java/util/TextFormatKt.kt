package util

import android.graphics.Typeface
import android.text.style.MetricAffectingSpan
import java.util.Date
import java.util.Locale
import app.util2.createTypefaceSpan as typefaceSpanOf
import app.util2.findLocale as localeOf
import app.util2.formatDate as format

/** A span that draws text in this typeface. */
fun Typeface.createTypefaceSpan(): MetricAffectingSpan = typefaceSpanOf()

/** The available locale whose Locale.toString form matches the code, ignoring case. */
fun findLocale(code: String): Locale? = code.localeOf()

/** The date in the given pattern; a null locale means the device default. */
fun formatDate(date: Date, pattern: String, locale: Locale?): String = date.format(pattern, locale)
