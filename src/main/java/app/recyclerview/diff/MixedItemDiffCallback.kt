package app.recyclerview.diff

import androidx.recyclerview.widget.DiffUtil
import model.ListItem

/**
 * Mixed list of headers and badges; a header never matches a badge, so a kind change shows as
 * remove plus insert.
 */
class MixedItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        // Headers match by their value, badges by id.
        return oldItem is ListItem.Header && newItem is ListItem.Header && oldItem.value == newItem.value ||
                oldItem is ListItem.Badge && newItem is ListItem.Badge && oldItem.badgeItem.id == newItem.badgeItem.id
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem == newItem
    }
}
