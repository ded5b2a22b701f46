/*
 * Function form of ShimmerFrameLayout.setShimmerVisible, taking the layout as first argument.
 */
package app.util

import com.facebook.shimmer.ShimmerFrameLayout

fun setShimmerVisible(shimmer: ShimmerFrameLayout, visible: Boolean) = shimmer.setShimmerVisible(visible)
