/*
 * Sets a view's alpha under three names, all ending in setAlphaValue.
 */
package app.util

import android.view.View

fun View.setAlphaValue(value: Float) {
    alpha = value
}

fun View.setViewAlpha(value: Float) = setAlphaValue(value)

fun setIconAlpha(icon: View, value: Float) = icon.setAlphaValue(value)
