package app.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

/**
 * The drawable as a GradientDrawable filled with color and stroked width pixels wide.
 */
fun Drawable?.tintedCompat(@ColorInt color: Int, width: Int): GradientDrawable =
    DrawableUtils.applyFill(this, color, width)
