package util

import android.graphics.ColorFilter
import androidx.annotation.ColorInt
import app.util.colorFilter as tintFilterOf

/** A SRC_ATOP filter that tints a drawable with [color]. */
fun colorFilter(@ColorInt color: Int): ColorFilter = color.tintFilterOf()
