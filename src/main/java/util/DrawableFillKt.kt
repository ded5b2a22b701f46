/*
 * Drawable extensions forwarding to DrawableUtils: fill colour, stroke colour with width, or both
 * at once, each passing its arguments unchanged.
 */
package util

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import app.util.DrawableUtils

fun Drawable.setFillColor(@ColorInt color: Int) = DrawableUtils.setFillColor(this, color)

fun Drawable.setStrokeColor(@ColorInt color: Int, width: Int) = DrawableUtils.setStrokeColor(this, color, width)

fun Drawable.setFillAndStrokeColor(@ColorInt color: Int, width: Int) = DrawableUtils.setFillAndStroke(this, color, width)
