package com.evrinex.torvefen.presentation.scriptsendconfirmation

import android.graphics.drawable.Drawable
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable

/**
 * Shows a spinning indicator as the button's icon until stopProgress; the icon it had before is
 * kept in the view's tag.
 */
internal fun MaterialButton.startProgress() {
    if (tag is ProgressIcon) return
    tag = ProgressIcon(icon)
    val spec = CircularProgressIndicatorSpec(context, null)
    icon = IndeterminateDrawable.createCircularDrawable(context, spec)
}

internal fun MaterialButton.stopProgress() {
    val saved = tag as? ProgressIcon ?: return
    icon = saved.icon
    tag = null
}

private class ProgressIcon(val icon: Drawable?)
