/*
 * Keeps a shimmer layout's visibility and animation in step, running the animation only while
 * shown.
 */
package app.util2

import androidx.core.view.isVisible
import com.facebook.shimmer.ShimmerFrameLayout

internal fun ShimmerFrameLayout.setShimmerVisible(visible: Boolean) {
    isVisible = visible
    if (visible) {
        startShimmer()
    } else {
        stopShimmer()
    }
}
