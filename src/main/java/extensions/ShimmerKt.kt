/*
 * Shimmer visibility as a ShimmerFrameLayout extension, forwarding to app.util's
 * setShimmerVisible.
 */
package extensions

import com.facebook.shimmer.ShimmerFrameLayout
import app.util.setShimmerVisible as setVisible

fun ShimmerFrameLayout.setShimmerVisible(visible: Boolean) = setVisible(visible)
