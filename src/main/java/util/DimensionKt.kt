/*
 * Int.dpToPx and dpToPx forward to DrawableUtils.dpToPx; dp forwards to DrawableUtils.dp.
 */
package util

import app.util.DrawableUtils

fun Int.dpToPx(): Int = DrawableUtils.dpToPx(this)

@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = DrawableUtils.dpToPx(dp)

fun dp(dp: Int): Int = DrawableUtils.dp(dp)
