/*
 * Diffs badge detail items by the id of their wrapped badge and compares their contents with
 * equals.
 */
package app.recyclerview.diff

import androidx.recyclerview.widget.DiffUtil
import badge.model.BadgeDetailsItem as BadgeItem2

class WrappedItemDiffCallback : DiffUtil.ItemCallback<BadgeItem2>() {
    override fun areItemsTheSame(oldItem: BadgeItem2, newItem: BadgeItem2): Boolean {
        return oldItem.badge.id == newItem.badge.id
    }

    override fun areContentsTheSame(oldItem: BadgeItem2, newItem: BadgeItem2): Boolean {
        return oldItem == newItem
    }

    /**
     * When ids match but contents differ, the new item itself is handed to the adapter's bind as
     * the payload.
     */
    override fun getChangePayload(oldItem: BadgeItem2, newItem: BadgeItem2): Any {
        return newItem
    }
}
