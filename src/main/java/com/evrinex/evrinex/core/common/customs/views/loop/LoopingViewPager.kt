/*
 * Wraps each requested page index into the adapter's range before ViewPager sees it, and passes
 * the page and offset of every scroll frame to one optional callback.
 */
package com.evrinex.evrinex.core.common.customs.views.loop

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose pages wrap around: moving before the first page shows the last one, and moving
 * past the last shows the first.
 */
class LoopingViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var onIndicatorProgress: ((Int, Float) -> Unit)? = null

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Called on each scroll frame with the left page and its 0..1 offset, the same
                // (position, progress) pair that setScrollProgress takes.
                onIndicatorProgress?.invoke(position, positionOffset)
            }
        })
    }

    fun getIndicatorCount(): Int = adapter?.count ?: 0

    fun setOnIndicatorProgress(callback: (Int, Float) -> Unit) {
        onIndicatorProgress = callback
    }

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(wrap(item))
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(wrap(item), smoothScroll)
    }

    private fun wrap(item: Int): Int {
        val count = getIndicatorCount()
        // With 5 pages, -1 becomes 4 and 5 becomes 0; with no adapter or no pages, the index
        // passes through unchanged.
        return if (count > 0) Math.floorMod(item, count) else item
    }
}
