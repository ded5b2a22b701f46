/*
 * A tinting colour filter, built exactly as colorFilterOf builds it.
 */
package extensions

import android.graphics.ColorFilter
import androidx.annotation.ColorInt

fun tintFilter(@ColorInt color: Int): ColorFilter = colorFilterOf(color)
