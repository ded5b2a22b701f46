/*
 * Passes the layout and flag to the app.util shimmer visibility extension.
 */
package utils

import com.facebook.shimmer.ShimmerFrameLayout
import app.util.setShimmerVisible as setVisible

fun setShimmerVisible(shimmer: ShimmerFrameLayout, visible: Boolean) = shimmer.setVisible(visible)
