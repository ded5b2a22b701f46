/*
 * Builds a colour filter from this colour int through app.util's colorFilter.
 */
package util

import android.graphics.ColorFilter
import app.util.colorFilter

fun Int.colorFilterOf(): ColorFilter = colorFilter()
