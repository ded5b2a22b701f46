/*
 * Keeps one inflated header view outside the list. On each frame it rebinds that view to the
 * section of the topmost visible item, measures and lays it out by hand, and draws it over the
 * rows, shifted up by an incoming header. The position and offset from the last draw are kept so
 * handleTap can map a touch onto the drawn header.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the section at the top of the list over the list, pushed up by the next
 * section's header as it scrolls in.
 */
class StickyHeaderDecoration(private val adapter: StickyHeaderAdapter) : RecyclerView.ItemDecoration() {

    interface StickyHeaderAdapter {
        fun getHeaderPositionForItem(itemPosition: Int): Int
        fun getHeaderLayout(headerPosition: Int): Int
        fun bindHeaderData(header: View, headerPosition: Int)
        fun isHeader(itemPosition: Int): Boolean
        fun deleteSection(position: Int)
    }

    /**
     * The cached header view and the layout it came from; the view is reused while the adapter
     * returns the same layout id.
     */
    private var header: View? = null
    private var headerLayout = 0
    private var headerPosition = RecyclerView.NO_POSITION
    private var headerTop = 0

    /**
     * Height of the header last drawn, which spans the whole width of the list from its top.
     */
    var width = 0
        private set

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // There is nothing to draw for an empty list or for a top child that no longer has an
        // adapter position.
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return

        headerPosition = adapter.getHeaderPositionForItem(topPosition)
        val view = headerFor(parent, headerPosition)
        adapter.bindHeaderData(view, headerPosition)
        measure(parent, view)
        width = view.height

        // The next section's header, once it reaches the sticky one, pushes it up.
        headerTop = 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && position != headerPosition &&
                adapter.isHeader(position) && child.top in 1..view.height
            ) {
                // With a 48 px header and the next header's top at 30, headerTop becomes -18 and
                // the sticky header is drawn 18 px higher; a top of 0 or one past 48 leaves it at
                // 0.
                headerTop = child.top - view.height
                break
            }
        }

        c.save()
        c.translate(0f, headerTop.toFloat())
        view.draw(c)
        c.restore()
    }

    /**
     * A tap on a clickable view of the sticky header, its delete-all control, deletes the section.
     */
    fun handleTap(e: MotionEvent?) {
        val view = header ?: return
        e ?: return
        if (headerPosition == RecyclerView.NO_POSITION) return
        val x = e.x.toInt()
        // Moves the touch y into header coordinates by undoing the push-up offset from the last
        // draw.
        val y = e.y.toInt() - headerTop
        if (y !in 0..view.height) return
        // Any clickable child under the touch counts, whichever one it is.
        if (clickableChildAt(view, x, y) != null) {
            adapter.deleteSection(headerPosition)
        }
    }

    private fun clickableChildAt(view: View, x: Int, y: Int): View? {
        if (view !is ViewGroup) return null
        // Later children are drawn on top, so they are tested first; a hit on a non-clickable
        // child is searched inside it using coordinates relative to that child.
        for (i in view.childCount - 1 downTo 0) {
            val child = view.getChildAt(i)
            if (child.visibility != View.VISIBLE) continue
            if (x in child.left until child.right && y in child.top until child.bottom) {
                if (child.isClickable) return child
                clickableChildAt(child, x - child.left, y - child.top)?.let { return it }
            }
        }
        return null
    }

    private fun headerFor(parent: RecyclerView, position: Int): View {
        val layout = adapter.getHeaderLayout(position)
        val current = header
        if (current != null && layout == headerLayout) return current
        // Inflated with the list as parent so the layout params come from it, but the view is not
        // attached.
        return LayoutInflater.from(parent.context).inflate(layout, parent, false).also {
            header = it
            headerLayout = layout
        }
    }

    private fun measure(parent: RecyclerView, view: View) {
        // Width is fixed to the list's width minus its padding; height is whatever the header asks
        // for.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(
            widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width
        )
        val childHeight = ViewGroup.getChildMeasureSpec(
            heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height
        )
        view.measure(childWidth, childHeight)
        // Laid out at 0,0 by hand because the view is never attached, and drawing depends on this
        // size.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
