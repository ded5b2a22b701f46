/*
 * Wraps a colour int as a ColorFilter using app.util's colorFilter extension.
 */
package extensions

import android.graphics.ColorFilter
import androidx.annotation.ColorInt
import app.util.colorFilter

fun colorFilterOf(@ColorInt color: Int): ColorFilter = color.colorFilter()
