/*
 * Logout row: title only, never shown selected, clicks reported like other rows.
 */
package holders

import android.view.View
import app.navigation2.MenuItem2

class LogoutMenuViewHolder(view: View, onItemSelected: (Int, Boolean) -> Unit) :
    MenuViewHolder(view, onItemSelected) {

    fun bind(item: MenuItem2.LogoutMenuItem) {
        bindContent(item.title, null, isSelected = false, showLabel = true)
    }
}
