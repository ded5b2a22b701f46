/*
 * Builds one view per page in a horizontal row from a delegate and slides a separate highlighter
 * view over that row to show the pager position. setPageCount builds both views, so the delegates
 * must be set before it is called. setScrollProgress then turns a page and a fraction into the
 * highlighter's translation.
 */
package com.evrinex.evrinex.core.common.customs.views.loop

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * Page indicator built from views the caller supplies: one unselected view per page in a row, and
 * one highlighter view drawn over the row that follows the pager's scroll position.
 */
class CustomShapePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var highlighterViewDelegate: ((ViewGroup) -> View)? = null

    var unselectedViewDelegate: ((ViewGroup) -> View)? = null

    private val unselectedRow = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }
    private var highlighter: View? = null
    private var pageCount = 0
    private var position = 0
    private var progress = 0f

    init {
        addView(unselectedRow, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setPageCount(count: Int) {
        pageCount = count
        unselectedRow.removeAllViews()
        highlighter?.let { removeView(it) }
        highlighter = null
        // Without the unselected delegate nothing is built, and the indicator stays empty until
        // the delegate is set and setPageCount runs again.
        val unselected = unselectedViewDelegate ?: return
        repeat(count) { unselectedRow.addView(unselected(unselectedRow)) }
        highlighter = highlighterViewDelegate?.invoke(this)?.also { addView(it) }
        // Keeps the current page if it still exists and otherwise clamps it to the last page; a
        // count of 0 gives 0.
        position = position.coerceIn(0, maxOf(count - 1, 0))
        progress = 0f
        // The first placement waits for a later pass of the main thread. Until then, the new
        // children still report zero positions and widths.
        post { moveHighlighter() }
    }

    fun setScrollProgress(position: Int, progress: Float) {
        this.position = position
        this.progress = progress
        moveHighlighter()
    }

    fun setCurrentSelectedPosition(position: Int) = setScrollProgress(position, 0f)

    private fun moveHighlighter() {
        val view = highlighter ?: return
        if (pageCount == 0 || unselectedRow.childCount == 0) return
        val from = unselectedRow.getChildAt(position.coerceIn(0, pageCount - 1))
        // Scrolling forward from the last page moves back towards the first.
        val to = unselectedRow.getChildAt(if (position + 1 < pageCount) position + 1 else 0)
        // Centres the highlighter over a child. With 20 px children at left 0, 20 and 40 and a 10
        // px highlighter, page 1 gives 25 and page 2 gives 45, so progress 0.5 from page 1 puts it
        // at 35.
        val fromX = unselectedRow.left + from.left + (from.width - view.width) / 2f
        val toX = unselectedRow.left + to.left + (to.width - view.width) / 2f
        view.translationX = fromX + (toX - fromX) * progress
    }
}
