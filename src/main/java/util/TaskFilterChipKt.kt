package util

import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import app.util.DrawableUtils
import app.util.colorFilter

/**
 * A colour filter that paints an icon in color.
 */
fun tint(@ColorInt color: Int): ColorFilter = color.colorFilter()

/**
 * The colour with its alpha set to the given fraction, e.g. 0.16f.
 */
fun Int.alpha(alpha: Float): Int = DrawableUtils.withAlpha(this, alpha)

/**
 * Fills the background shape with color, with a border of width pixels in the same colour.
 */
fun Drawable?.setBackgroundTint(@ColorInt color: Int, width: Int) = DrawableUtils.tint(this, color, width)
