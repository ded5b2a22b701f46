/*
 * Shows text with only its trailing suffix drawn in a given colour.
 */
package extensions

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Shows text followed by suffix, the suffix drawn in color.
 */
fun TextView.setTextWithColoredSuffix(text: String, suffix: String, @ColorInt color: Int) {
    val spannable = SpannableString(text + suffix)
    // The span runs from text.length to the combined length, so "Total" plus ": 5" colours indexes
    // 5 to 8; exclusive ends keep text inserted at either edge uncoloured.
    spannable.setSpan(
        ForegroundColorSpan(color),
        text.length,
        text.length + suffix.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = spannable
}
