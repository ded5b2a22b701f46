/*
 * Turns a color int into a SRC_ATOP blend filter, which tints the drawn pixels while keeping their
 * alpha. The result is nullable, as the compat API declares.
 */
package app.util2

import android.graphics.ColorFilter
import androidx.annotation.ColorInt
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

@ColorInt
internal inline fun Int.createTintFilter(): ColorFilter? =
    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(this, BlendModeCompat.SRC_ATOP)
