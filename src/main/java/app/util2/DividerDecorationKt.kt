/*
 * Builds a RecyclerView decoration that paints the receiver drawable as a horizontal line under
 * visible children. The line is inset from the list's start and end padding.
 */
package app.util2

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

internal inline fun Drawable.createDividerDecoration(
    startInset: Int = 0,
    endInset: Int = 0,
    startIndex: Int = 0
) = object : RecyclerView.ItemDecoration() {
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = this@createDividerDecoration
        val dividerLeft = parent.paddingStart + startInset
        val dividerRight = parent.width - parent.paddingEnd - endInset
        val childCount = parent.childCount
        // The loop counts over attached children, not adapter positions, and the last child gets
        // no divider. For example, with 5 children and startIndex 1, dividers go under children 1,
        // 2 and 3.
        for (i in startIndex until childCount - 1) {
            val child = parent.getChildAt(i)
            if (child != null) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                // Each divider begins below the child's bottom margin and is as tall as the
                // drawable's intrinsic height. No item offsets are reserved, and onDraw paints
                // before the children.
                val dividerTop = child.bottom + params.bottomMargin
                val dividerBottom = dividerTop + drawable.intrinsicHeight
                drawable.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                drawable.draw(canvas)
            }
        }
    }
}
