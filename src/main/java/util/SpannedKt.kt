package util

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * The HTML string rendered for a text view.
 */
fun String.toSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)

fun String.parseHtml(): Spanned = toSpanned()
