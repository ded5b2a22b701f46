/*
 * Extension form of DrawableUtils.tintDrawable; the nullable receiver, colour and width pass
 * straight through.
 */
package util

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import app.util.DrawableUtils

fun Drawable?.tintDrawable(@ColorInt color: Int, width: Int) = DrawableUtils.tintDrawable(this, color, width)
