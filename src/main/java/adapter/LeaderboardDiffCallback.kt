package adapter

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.widget.model.LeaderboardData

/**
 * Both checks compare only the user id. A row whose other fields change under the same id is not
 * rebound, and two null users count as the same row.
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
        return oldItem.user?.id == newItem.user?.id
    }
}
