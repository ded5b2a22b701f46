package com.evrinex.torvefen.ext

import android.view.View
import androidx.core.view.isVisible

/**
 * Fades the view in or out; nothing happens when it already has the requested visibility.
 */
fun View.animateVisibility(visible: Boolean) {
    if (isVisible == visible) return
    animate().cancel()
    if (visible) {
        alpha = 0f
        isVisible = true
        animate().alpha(1f)
    } else {
        animate().alpha(0f).withEndAction { isVisible = false }
    }
}
