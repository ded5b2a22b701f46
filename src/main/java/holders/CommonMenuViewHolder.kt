/*
 * Binds a common item's icon and selection, showing its title only when showLabels is true.
 */
package holders

import android.view.View
import app.navigation2.MenuItem2

class CommonMenuViewHolder(view: View, onItemSelected: (Int, Boolean) -> Unit) :
    MenuViewHolder(view, onItemSelected) {

    fun bind(item: MenuItem2.CommonMenuItem, showLabels: Boolean) {
        bindContent(item.title, item.icon, item.isSelected, showLabels)
    }
}
