package utils

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import app.util.DrawableUtils

fun setSolidColor(drawable: Drawable?, @ColorInt color: Int) = DrawableUtils.setFill(drawable, color)

fun setStrokeColor(drawable: Drawable?, @ColorInt color: Int, width: Int) =
    DrawableUtils.setStroke(drawable, color, width)

/**
 * Fills the background shape with tint, with a border of width pixels in the same colour.
 */
fun Drawable?.tintBackground(@ColorInt tint: Int, width: Int) = DrawableUtils.tint(this, tint, width)
