package com.evrinex.torvefen.ext

import android.view.View
import androidx.core.view.isVisible

/**
 * Fades the view in or out; a view that already has the requested visibility keeps it, fully opaque when shown.
 */
fun View.animateVisibility(visible: Boolean) {
    animate().cancel()
    if (isVisible == visible) {
        if (visible) animate().alpha(1f)
        return
    }
    if (visible) {
        alpha = 0f
        isVisible = true
        animate().alpha(1f)
    } else {
        animate().alpha(0f).withEndAction { isVisible = false }
    }
}
