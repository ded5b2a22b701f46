/*
 * Shimmer visibility forwarded to app.util; JvmName keeps the two functions, which compile to one
 * JVM signature, from clashing.
 */
package util

import com.facebook.shimmer.ShimmerFrameLayout
import app.util.setShimmerVisible as setVisible

fun ShimmerFrameLayout.setShimmerVisible(visible: Boolean) = setVisible(visible)

@JvmName("setShimmerVisibleOf")
fun setShimmerVisible(shimmer: ShimmerFrameLayout, visible: Boolean) = shimmer.setVisible(visible)
