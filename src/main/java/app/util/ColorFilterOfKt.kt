/*
 * Function form of Int.colorFilter, which paints SRC_ATOP over the drawn pixels.
 */
package app.util

import android.graphics.ColorFilter

fun colorFilterOf(color: Int): ColorFilter = color.colorFilter()
