/*
 * Picks a span that applies a Typeface: the platform TypefaceSpan on Android P and later, and
 * CustomTypefaceSpan before that.
 */
package app.util2

import android.annotation.TargetApi
import android.graphics.Typeface
import android.os.Build
import android.text.style.MetricAffectingSpan
import android.text.style.TypefaceSpan

internal fun Typeface.createTypefaceSpan(): MetricAffectingSpan {
    return when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        true -> createPlatformTypefaceSpan()
        false -> CustomTypefaceSpan(this)
    }
}

/**
 * Keeps the P-only TypefaceSpan(Typeface) constructor behind the version check.
 */
@TargetApi(Build.VERSION_CODES.P)
private fun Typeface.createPlatformTypefaceSpan(): TypefaceSpan {
    return TypefaceSpan(this)
}
