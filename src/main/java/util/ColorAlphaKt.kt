package util

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import app.util.DrawableUtils
import kotlin.math.roundToInt

/**
 * The colour with its alpha scaled by factor (0 to 1); 0.08f of an opaque colour gives 20.
 */
@ColorInt
fun adjustAlpha(@ColorInt color: Int, factor: Float): Int =
    Color.argb((Color.alpha(color) * factor).roundToInt(), Color.red(color), Color.green(color), Color.blue(color))

fun tintDrawable(drawable: Drawable?, @ColorInt color: Int, width: Int) = DrawableUtils.tintDrawable(drawable, color, width)
