package app.util2

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Applies a custom typeface when drawing and measuring text.
 */
internal class CustomTypefaceSpan(private val typeface: Typeface)
    : MetricAffectingSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = typeface
    }

    /**
     * Measuring with the same typeface keeps the line widths matched to the drawn glyphs.
     */
    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
