/*
 * Blank cell: no title, no icon, unselected, and no click listeners set.
 */
package holders

import android.view.View

class EmptyMenuViewHolder(view: View) : MenuViewHolder(view) {

    fun bind() {
        bindContent(null, null, isSelected = false, showLabel = false)
    }
}
