/*
 * Shows the shimmer and runs its animation, or hides it and stops it.
 */
package app.util

import androidx.core.view.isVisible
import com.facebook.shimmer.ShimmerFrameLayout

fun ShimmerFrameLayout.setShimmerVisible(visible: Boolean) {
    this.isVisible = visible
    if (visible) this.startShimmer() else this.stopShimmer()
}
