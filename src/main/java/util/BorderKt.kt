/*
 * Top-level forwards to DrawableUtils: setBorder strokes a drawable and setFill fills it with the
 * given colour.
 */
package util

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import app.util.DrawableUtils

fun setBorder(drawable: Drawable?, @ColorInt color: Int, width: Int) = DrawableUtils.setStroke(drawable, color, width)

fun setFill(drawable: Drawable?, @ColorInt color: Int) = DrawableUtils.setFill(drawable, color)
