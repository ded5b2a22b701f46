/*
 * Another name for Int.colorFilter, giving an SRC_ATOP filter of the colour.
 */
package app.util

import android.graphics.ColorFilter
import androidx.annotation.ColorInt

fun createColorFilter(@ColorInt color: Int): ColorFilter = color.colorFilter()
