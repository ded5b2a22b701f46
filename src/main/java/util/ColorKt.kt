/*
 * Colour helpers forwarding to app.util: two ways to get this int's colour filter, and withAlpha
 * in extension and plain form.
 */
package util

import android.graphics.ColorFilter
import androidx.annotation.ColorInt
import app.util.DrawableUtils
import app.util.colorFilter

fun Int.toColorFilter(): ColorFilter = colorFilter()

val Int.tintFilter: ColorFilter
    get() = colorFilter()

@ColorInt
fun Int.withAlpha(alpha: Float): Int = DrawableUtils.withAlpha(this, alpha)

/**
 * The extension above compiles to the same static signature, so this form needs another JVM name.
 */
@ColorInt
@JvmName("withAlphaOf")
fun withAlpha(@ColorInt color: Int, alpha: Float): Int = DrawableUtils.withAlpha(color, alpha)
