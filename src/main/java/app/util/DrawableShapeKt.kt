package app.util

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

fun dp(dp: Int): Int = DrawableUtils.dp(dp)

/** Strokes the background shape; strokeSize is in pixels. */
fun Drawable?.makeStroke(strokeSize: Int, @ColorInt color: Int) = DrawableUtils.setStroke(this, color, strokeSize)

fun Drawable?.makeSolid(@ColorInt color: Int) = DrawableUtils.setFill(this, color)
