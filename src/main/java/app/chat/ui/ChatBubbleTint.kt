package app.chat.ui

import android.graphics.ColorFilter
import androidx.annotation.ColorInt
import app.util.ViewExtensions
import app.util.colorFilter as tintFilterOf

/** The SRC_ATOP filter that tints a chat bubble with [color]. */
fun ViewExtensions.colorFilter(@ColorInt color: Int): ColorFilter = color.tintFilterOf()
