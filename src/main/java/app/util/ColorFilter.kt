package app.util

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

/**
 * SRC_ATOP paints the colour over the drawn pixels and keeps their alpha.
 */
fun Int.colorFilter(): ColorFilter = PorterDuffColorFilter(this, PorterDuff.Mode.SRC_ATOP)
