/*
 * Colour helpers over app.util; JvmName separates the two withAlpha forms, which otherwise compile
 * to one JVM signature.
 */
package utils

import android.graphics.ColorFilter
import androidx.annotation.ColorInt
import app.util.DrawableUtils
import app.util.colorFilter

fun Int.toColorFilter(): ColorFilter = colorFilter()

@ColorInt
fun Int.withAlpha(alpha: Float): Int = DrawableUtils.withAlpha(this, alpha)

@ColorInt
@JvmName("withAlphaOf")
fun withAlpha(@ColorInt color: Int, alpha: Float): Int = DrawableUtils.withAlpha(color, alpha)
