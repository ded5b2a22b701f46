package util

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import app.util.DrawableUtils

/**
 * Fills the drawable with [color] and gives it a stroke of [width] in the same colour.
 */
fun Drawable?.tintWith(@ColorInt color: Int, width: Int) = DrawableUtils.tint(this, color, width)
