/*
 * Lets DiffUtil match list entries across updates: entries of one kind match, items only with
 * equal profile ids, and contents compare by equality.
 */
package app.torvovia.diff

import androidx.recyclerview.widget.DiffUtil
import badge.model.ListEntry

class ListEntryDiffCallback : DiffUtil.ItemCallback<ListEntry>() {

    override fun areContentsTheSame(oldItem: ListEntry, newItem: ListEntry) =
        (oldItem == newItem)

    override fun areItemsTheSame(oldItem: ListEntry, newItem: ListEntry): Boolean {
        // Any two headers match, so an edited header counts as a change rather than a removal plus
        // an insert.
        val headers = oldItem is ListEntry.HeaderEntry && newItem is ListEntry.HeaderEntry
        val sections =  oldItem is ListEntry.SectionEntry && newItem is ListEntry.SectionEntry
        val items =  oldItem is ListEntry.ItemEntry && newItem is ListEntry.ItemEntry && oldItem.profile.id == newItem.profile.id
        return headers || sections || items
    }

}
