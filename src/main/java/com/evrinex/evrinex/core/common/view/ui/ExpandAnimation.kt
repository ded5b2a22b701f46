/*
 * Sets the view's layout height on each frame. Example: start 100, target 300 and time 0.25 give
 * 150. willChangeBounds reports that the animation moves the view's bounds.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Animates the height of view from startHeight to targetHeight (pixels).
 */
class ExpandAnimation(
    private val view: View,
    private val targetHeight: Int,
    private val startHeight: Int
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        view.layoutParams.height = (startHeight + (targetHeight - startHeight) * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
