/*
 * Drawer row for a common item; unlike CommonMenuViewHolder, it always shows the title.
 */
package holders

import android.view.View
import app.navigation2.MenuItem2

class DrawerMenuViewHolder(view: View, onItemSelected: (Int, Boolean) -> Unit) :
    MenuViewHolder(view, onItemSelected) {

    fun bind(item: MenuItem2.CommonMenuItem) {
        bindContent(item.title, item.icon, item.isSelected, showLabel = true)
    }
}
