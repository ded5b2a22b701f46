/*
 * Top-level form of DrawableUtils.dpToPx, converting an integer dp value to pixels.
 */
package utils

import app.util.DrawableUtils

fun dpToPx(dp: Int): Int = DrawableUtils.dpToPx(dp)
