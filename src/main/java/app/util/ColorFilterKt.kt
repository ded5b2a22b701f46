/*
 * Two more names for the SRC_ATOP colour filter of this colour.
 */
package app.util

import android.graphics.ColorFilter

fun Int.toColorFilter(): ColorFilter = colorFilter()

fun Int.tintFilter(): ColorFilter = colorFilter()
