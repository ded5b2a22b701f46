package ui.community.horizontal

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.community.model.Community

/**
 * Communities are the same item when their ids match and unchanged when all their fields match.
 */
internal class CommunityDiffCallback : DiffUtil.ItemCallback<Community>() {
    override fun areItemsTheSame(oldItem: Community, newItem: Community): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Community, newItem: Community): Boolean =
        oldItem == newItem
}
