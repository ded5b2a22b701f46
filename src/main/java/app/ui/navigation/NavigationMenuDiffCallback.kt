/*
 * DiffUtil callback for the menu list. Rows count as the same item only when uuid, isSelected and
 * isEnabled all agree, and contents compare with MenuItem2 equality.
 */
package app.ui.navigation

import androidx.recyclerview.widget.DiffUtil
import app.navigation2.MenuItem2

class NavigationMenuDiffCallback : DiffUtil.ItemCallback<MenuItem2>() {
    override fun areContentsTheSame(oldItem: MenuItem2, newItem: MenuItem2): Boolean =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: MenuItem2, newItem: MenuItem2): Boolean =
        oldItem.uuid == newItem.uuid &&
            oldItem.isSelected == newItem.isSelected &&
            oldItem.isEnabled == newItem.isEnabled
}
