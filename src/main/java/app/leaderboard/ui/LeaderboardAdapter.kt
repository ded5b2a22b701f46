/*
 * Shows a paged leaderboard made of rank rows, position rows and loader items. Each item's subtype
 * picks a view type, and that view type picks the holder built in onCreateViewHolder and the cast
 * made in onBindViewHolder, so these three places must agree. Rank and position rows are bound
 * with the RankExtra given at construction. Binding a loader calls loadMore on a holder that was
 * built with a callback to the NextPageListener.
 */
package app.leaderboard.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.feed.holder.LoadMoreViewHolder
import app.util.AppConfigStore
import com.evrinex.core.leaderboards.model.RankExtra
import com.senegence.android.senedots.R
import leaderboarditems.LeaderboardRankAdapter
import leaderposition.LeaderboardPositionViewHolder
import leaderposition.RankListBuilder
import paging.NextPageListener

class LeaderboardAdapter(
    styleUtils: AppConfigStore,
    private val rankExtra: RankExtra,
    private val onNextPageListener: NextPageListener
) : ListAdapter<LeaderboardRankAdapter, RecyclerView.ViewHolder>(RankItemDiffCallback()) {

    /**
     * Read once at construction and only used to derive the brand colour below.
     */
    private val styles: Map<String, String> = styleUtils.styles()

    /**
     * Falls back to white when the key is absent. A value that is present must be a colour string
     * Color.parseColor accepts, such as "#RRGGBB", or construction throws.
     */
    private val brandSecondaryColor: Int = styles["styles_color_brand_secondary_100"]?.let {
        Color.parseColor(it)
    } ?: Color.WHITE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Rank and position rows share this layout, while the loader branch inflates its own.
        val view = inflater.inflate(R.layout.item_leader_position, parent, false)
        return when (viewType) {
            TYPE_RANK -> RankListBuilder(view, brandSecondaryColor)
            TYPE_POSITION -> LeaderboardPositionViewHolder(view)
            else -> {
                val loading = inflater.inflate(R.layout.item_position_loader, parent, false)
                // The lambda is the loader's page request and forwards to the listener passed to
                // the constructor.
                LoadMoreViewHolder(loading) { onNextPageListener.loadNextPage() }
            }
        }
    }

    /**
     * The when has no else branch, so a new subtype will not compile until it gets a view type
     * here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is LeaderboardRankAdapter.Rank -> TYPE_RANK
        is LeaderboardRankAdapter.Loader -> TYPE_LOADER
        is LeaderboardRankAdapter.Position -> TYPE_POSITION
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on getItemViewType having sent this position to the matching holder,
        // and a mismatch throws ClassCastException.
        when (val item = getItem(position)) {
            is LeaderboardRankAdapter.Rank -> (holder as RankListBuilder).bindRank(item.rank, rankExtra)
            is LeaderboardRankAdapter.Loader -> (holder as LoadMoreViewHolder).loadMore()
            is LeaderboardRankAdapter.Position -> (holder as LeaderboardPositionViewHolder).bindRank(item.rank, rankExtra)
        }
    }

    private class RankItemDiffCallback : DiffUtil.ItemCallback<LeaderboardRankAdapter>() {
        /**
         * Rows with the same id count as one entry, so DiffUtil reports a move or change rather
         * than a removal and insertion, and equals then decides whether to rebind.
         */
        override fun areItemsTheSame(oldItem: LeaderboardRankAdapter, newItem: LeaderboardRankAdapter): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: LeaderboardRankAdapter, newItem: LeaderboardRankAdapter): Boolean =
            oldItem == newItem
    }

    companion object {
        /**
         * No branch in onCreateViewHolder matches this constant, so it reaches the else case, as
         * any unknown code would.
         */
        private const val TYPE_LOADER = 0
        private const val TYPE_RANK = 1
        private const val TYPE_POSITION = 2
    }
}
