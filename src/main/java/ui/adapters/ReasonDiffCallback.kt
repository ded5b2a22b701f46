/*
 * Tells ListAdapter that two reasons share a row when their ids match, and are unchanged only when
 * equal.
 */
package ui.adapters

import androidx.recyclerview.widget.DiffUtil

class ReasonDiffCallback : DiffUtil.ItemCallback<Reason>() {
    override fun areItemsTheSame(oldItem: Reason, newItem: Reason): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Reason, newItem: Reason): Boolean {
        return oldItem == newItem
    }
}
