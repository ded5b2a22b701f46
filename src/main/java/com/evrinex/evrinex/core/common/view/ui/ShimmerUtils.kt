package com.evrinex.evrinex.core.common.view.ui

import com.facebook.shimmer.ShimmerFrameLayout
import app.util.setShimmerVisible as showShimmer

/**
 * Shimmer helpers for screens that show a loading placeholder.
 */
object ShimmerUtils {

    fun setShimmerVisible(shimmer: ShimmerFrameLayout, visible: Boolean) = showShimmer(shimmer, visible)
}
