package app.torvovia.diff

import androidx.recyclerview.widget.DiffUtil
import entries.ListEntry

/**
 * Any two headers, or any two sections, count as the same entry; item entries match only when
 * their item ids are equal.
 */
private class ListEntryDiffCallback : DiffUtil.ItemCallback<ListEntry>() {

    override fun a(oldItem: ListEntry, newItem: ListEntry) =
        (oldItem == newItem)

    override fun b(oldItem: ListEntry, newItem: ListEntry): Boolean {
        val headers = oldItem is ListEntry.HeaderEntry && newItem is ListEntry.HeaderEntry
        val sections =  oldItem is ListEntry.SectionEntry && newItem is ListEntry.SectionEntry
        val items =  oldItem is ListEntry.ItemEntry && newItem is ListEntry.ItemEntry && oldItem.item.id == newItem.item.id
        return headers || sections || items
    }

}
