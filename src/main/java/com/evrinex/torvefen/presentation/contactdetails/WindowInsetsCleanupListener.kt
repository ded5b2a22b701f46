package com.evrinex.torvefen.presentation.contactdetails

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Clears the insets animation callback on the shared root view once hostView detaches.
 * fragment.binding must still be accessible at that point.
 */
class WindowInsetsCleanupListener(
    private val hostView: View,
    private val fragment: ContactDetailsFragment,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) = Unit

    // One-shot: unregisters itself and drops the insets animation callback from the root view.
    override fun onViewDetachedFromWindow(v: View) {
        hostView.removeOnAttachStateChangeListener(this)
        ViewCompat.setWindowInsetsAnimationCallback(fragment.binding.root.rootView, null)
    }
}
