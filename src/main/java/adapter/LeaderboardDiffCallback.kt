package adapter

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.widget.model.LeaderboardData

/**
 * The item check compares only the user id, and two null users count as the same row. The contents
 * check compares the whole item, so a row whose other fields change under the same id is rebound.
 */
class LeaderboardDiffCallback : DiffUtil.ItemCallback<LeaderboardData>() {

    override fun areItemsTheSame(
        oldItem: LeaderboardData,
        newItem: LeaderboardData
    ): Boolean {
        return oldItem.user?.id == newItem.user?.id
    }

    override fun areContentsTheSame(
        oldItem: LeaderboardData,
        newItem: LeaderboardData
    ): Boolean {
        return oldItem == newItem
    }
}
