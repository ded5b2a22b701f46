/*
 * Lets DiffUtil match badge items by id and treat one as unchanged only when equals reports old
 * and new equal.
 */
package app.recyclerview.diff

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.badge.model.BadgeItem

class BadgeItemDiffCallback : DiffUtil.ItemCallback<BadgeItem>() {
    override fun areItemsTheSame(oldItem: BadgeItem, newItem: BadgeItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: BadgeItem, newItem: BadgeItem): Boolean {
        return oldItem == newItem
    }
}
