/*
 * Adds an inset line decoration to a list; it paints during onDraw, so lines lie beneath the rows'
 * own drawing.
 */
package util

import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a one pixel line of [dividerColor] under every row but the last, starting [inset] pixels
 * from the start edge.
 */
fun RecyclerView.showDivider(inset: Int, @ColorInt dividerColor: Int) {
    addItemDecoration(InsetDividerDecoration(inset, dividerColor))
}

private class InsetDividerDecoration(
    private val inset: Int,
    @ColorInt color: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val rtl = parent.layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL
        // The inset trims whichever end is the start: width 400, no padding and inset 16 give 16
        // to 400, or 0 to 384 in right-to-left.
        val left = if (rtl) parent.paddingLeft else parent.paddingLeft + inset
        val right = if (rtl) parent.width - parent.paddingRight - inset else parent.width - parent.paddingRight
        // Skips the last attached child; with zero or one child nothing is drawn.
        for (index in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(index)
            val y = child.bottom.toFloat()
            canvas.drawRect(left.toFloat(), y, right.toFloat(), y + 1, paint)
        }
    }
}
