/*
 * Reads a color string from an optional parameter. A null parameter, a null value, or a string
 * that Color.parseColor rejects falls back to the color resource resolved through the context.
 */
package app.util2

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.evrinex.core.config.model.Parameter

internal fun Parameter<String>?.parseColorOrDefault(context: Context, @ColorRes defaultColor: Int): Int {
    val colorValue = runCatching { Color.parseColor(this?.value) }.getOrNull()
    return colorValue ?: ContextCompat.getColor(context, defaultColor)
}
