/*
 * Converts dp to pixels, either by system display density or through DrawableUtils.
 */
package extensions

import android.content.res.Resources
import app.util.DrawableUtils

fun Float.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density

fun dpToPx(dp: Int): Int = DrawableUtils.dpToPx(dp)
