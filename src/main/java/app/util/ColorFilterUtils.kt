/*
 * Builds a SRC_ATOP PorterDuff filter for Java callers and returns the concrete filter type.
 */
package app.util

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt

object ColorFilterUtils {

    @JvmStatic
    fun porterDuffColorFilter(@ColorInt color: Int): PorterDuffColorFilter =
        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
}
