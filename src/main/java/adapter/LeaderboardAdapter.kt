/*
 * Feeds leaderboard rows into a RecyclerView: each LeaderboardData item is shown by a
 * LeaderboardItemHolder inflated from one row layout, and list updates are diffed first by rank,
 * then by full equality.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.widget.holder.LeaderboardItemHolder
import com.evrinex.core.widget.model.LeaderboardData
import com.evrinex.data.config.manager.ConfigurationsManager
import com.senegence.android.senedots.R

internal class LeaderboardAdapter(
    private val context: Context,
    private val configurationManager: ConfigurationsManager,
    private val isAttributeLeaderboard: Boolean
): ListAdapter<LeaderboardData, LeaderboardItemHolder>(LeaderboardDiffCallback()) {

    override fun onBindViewHolder(holder: LeaderboardItemHolder, position: Int) {
        holder.bind(getItem(position), isAttributeLeaderboard)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardItemHolder {
        // Inflates with the context given at construction and with attachToRoot false, since
        // RecyclerView adds the row itself; every holder shares the one configuration manager.
        return LeaderboardItemHolder(LayoutInflater.from(context).inflate(R.layout.item_ranking_leaderboard, parent, false), configurationManager)
    }

    class LeaderboardDiffCallback: DiffUtil.ItemCallback<LeaderboardData>() {
        override fun areItemsTheSame(oldItem: LeaderboardData, newItem: LeaderboardData): Boolean {
            // Rank is the row identity, so an entry whose rank changes is treated as one removal
            // plus one insertion.
            return oldItem.rank == newItem.rank
        }

        /**
         * The whole item is compared, so a row whose rank is unchanged is rebound when its other
         * fields changed.
         */
        override fun areContentsTheSame(oldItem: LeaderboardData, newItem: LeaderboardData): Boolean {
            return oldItem == newItem
        }

    }
}
