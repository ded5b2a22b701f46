/*
 * Fills and strokes this drawable in one colour through DrawableUtils.
 */
package app.util

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

fun Drawable?.applyColor(@ColorInt color: Int, width: Int) = DrawableUtils.applyColor(this, color, width)
