/*
 * Diffs mixed header and badge rows: headers match by title, badges by badge id, and rows of
 * different kinds never match.
 */
package app.recyclerview.diff

import androidx.recyclerview.widget.DiffUtil
import badgelist.ListItem

class MixedItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        // Since && binds tighter than ||, each row kind is checked as its own group.
        return oldItem is ListItem.Header && newItem is ListItem.Header && oldItem.title == newItem.title ||
                oldItem is ListItem.Badge && newItem is ListItem.Badge && oldItem.badge.id == newItem.badge.id
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem == newItem
    }
}
