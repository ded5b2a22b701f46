/*
 * The more cell has no icon; its title shows only when showLabels is true.
 */
package holders

import android.view.View
import app.navigation2.MenuItem2

class MoreMenuViewHolder(view: View, onItemSelected: (Int, Boolean) -> Unit) :
    MenuViewHolder(view, onItemSelected) {

    fun bind(item: MenuItem2.MoreMenuItem, showLabels: Boolean) {
        bindContent(item.title, null, item.isSelected, showLabels)
    }
}
