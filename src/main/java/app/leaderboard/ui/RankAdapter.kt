/*
 * Renders a leaderboard's detail list, made of a header row, single and multiple rank rows in
 * plain or highlighted form, and a loader. Each RankItem subtype maps to a view type, which
 * selects the holder in onCreateViewHolder and the cast in onBindViewHolder, so those three places
 * must agree. Every bind builds a new RankExtra from the constructor's rankExtra, the current
 * selectedIds and the item's rank. Highlighted rows use the brand colour. The header takes its own
 * style colour, the fragment manager and the filter listener.
 */
package app.leaderboard.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.feed.holder.LoadMoreViewHolder
import app.util.AppConfigStore
import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.core.leaderboards.model.RankExtra
import com.senegence.android.senedots.R
import leaderboard.HighlightedRankViewHolder
import leaderboard.RankViewHolder
import leaderboards.items.RankItem
import multiplerank.HighlightedMultipleRankViewHolder
import multiplerank.MultipleRankViewHolder
import paging.NextPageListener
import ui.leaderboard.detail.LeaderboardDetailViewHolder

class RankAdapter(
    private val rankExtra: RankExtra,
    styleUtils: AppConfigStore,
    private var onProfileClick: (Int) -> Unit,
    private val isDetailedAttributes: Boolean = false,
    private var leaderboard: Leaderboard? = null,
    private var supportFragmentManager: FragmentManager? = null,
    private var idsListener: LeaderboardFiltersListener? = null,
    var onNextPageListener: NextPageListener? = null
) : ListAdapter<RankItem, RecyclerView.ViewHolder>(RankAdapterDiffCallback) {

    private val styles = styleUtils.styles()

    /**
     * Parsed on first use, which is when a highlighted holder is first created. It is white when
     * the style key is missing, and Color.parseColor throws on a malformed value.
     */
    private val brandColor: Int by lazy {
        styles["styles_color_brand_secondary_100"]?.let { Color.parseColor(it) } ?: Color.WHITE
    }
    /**
     * Parsed eagerly at construction. It is null when the key is absent, and the header then uses
     * the brand_secondary colour resource.
     */
    private val headerColor: Int? = styles["styles_color_brand_secondary"]?.let { Color.parseColor(it) }
    private var header: LeaderboardFiltersListener? = null

    /**
     * Read at bind time rather than copied. Rows bound after an assignment see the new value,
     * while rows already bound keep the old one until they are rebound.
     */
    var selectedIds: List<String>? = null

    /**
     * The loader's view type is a layout id rather than one of the small constants.
     * onCreateViewHolder has no branch for it and builds the loader in its else case. Any other
     * RankItem subtype also maps to the loader here.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is RankItem.Loader -> R.layout.item_rank_loader
        is RankItem.Rank -> TYPE_LAYOUT_RANK
        is RankItem.Highlighted -> TYPE_LAYOUT_HIGHLIGHTED_RANK
        is RankItem.Multiple -> TYPE_LAYOUT_MULTIPLE_RANK
        is RankItem.HighlightedMultiple -> TYPE_LAYOUT_HIGHLIGHTED_MULTIPLE_RANK
        is RankItem.Header -> TYPE_LAYOUT_HEADER
        else -> R.layout.item_rank_loader
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val singleRank = inflater.inflate(R.layout.item_single_rank, parent, false)
        val multipleRank = inflater.inflate(R.layout.item_multiple_rank, parent, false)
        return when (viewType) {
            // The fragment manager and filter listener come from the constructor, and either may
            // be null.
            TYPE_LAYOUT_HEADER -> {
                val view = inflater.inflate(R.layout.item_leaderboard_header, parent, false)
                LeaderboardDetailViewHolder(
                    itemView = view,
                    brandSecondaryColor = headerColor ?: ContextCompat.getColor(
                        parent.context,
                        R.color.brand_secondary
                    ),
                    fragmentManager = supportFragmentManager,
                    idsListener = idsListener
                ).also { header = it }
            }

            TYPE_LAYOUT_HIGHLIGHTED_RANK -> HighlightedRankViewHolder(singleRank, onProfileClick, brandColor)
            TYPE_LAYOUT_HIGHLIGHTED_MULTIPLE_RANK -> HighlightedMultipleRankViewHolder(multipleRank, brandColor)
            TYPE_LAYOUT_RANK -> RankViewHolder(singleRank, onProfileClick)
            TYPE_LAYOUT_MULTIPLE_RANK -> MultipleRankViewHolder(multipleRank)
            else -> {
                val loading = inflater.inflate(R.layout.item_rank_loader, parent, false)
                // The lambda reads onNextPageListener when the loader fires, so a listener
                // assigned after construction is still used. While it is null, no page is
                // requested.
                LoadMoreViewHolder(loading) { onNextPageListener?.loadNextPage() }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A fresh extra per bind means setting selectedRank below changes only this copy, never
        // the constructor's rankExtra. For example, two rows bound in turn each receive their own
        // extra carrying their own rank.
        val extra = RankExtra(
            currentUserRank = rankExtra.currentUserRank,
            leaderboardId = rankExtra.leaderboardId,
            leaderboardType = rankExtra.leaderboardType,
            selectedIds = selectedIds
        )

        // Each rank branch sets the row's rank on this bind's extra and then binds with
        // isDetailedAttributes. Loader and unknown subtypes call loadMore, and the header is bound
        // with the possibly null leaderboard.
        when (val item = getItem(position)) {
            is RankItem.Highlighted -> {
                (holder as HighlightedRankViewHolder).apply {
                    // Set before bindRank so the holder receives an extra that already carries
                    // this row's rank.
                    extra.selectedRank = item.rank
                    bindRank(extra, isDetailedAttributes)
                }
            }

            is RankItem.Rank -> {
                (holder as RankViewHolder).apply {
                    extra.selectedRank = item.rank
                    bindRank(extra, isDetailedAttributes)
                }
            }

            is RankItem.HighlightedMultiple -> {
                (holder as HighlightedMultipleRankViewHolder).apply {
                    extra.selectedRank = item.rank
                    bindRank(extra, isDetailedAttributes)
                }
            }

            is RankItem.Multiple -> {
                (holder as MultipleRankViewHolder).apply {
                    extra.selectedRank = item.rank
                    bindRank(extra, isDetailedAttributes)
                }
            }

            is RankItem.Loader -> (holder as LoadMoreViewHolder).loadMore()
            is RankItem.Header -> (holder as LeaderboardDetailViewHolder).bind(leaderboard)
            else -> (holder as LoadMoreViewHolder).loadMore()
        }
    }

    companion object {
        /**
         * The header is 0 and the rank types are 1 to 4. These values only have to differ from
         * each other and from the loader's layout id.
         */
        private const val TYPE_LAYOUT_RANK = 3
        private const val TYPE_LAYOUT_HIGHLIGHTED_RANK = 1
        private const val TYPE_LAYOUT_MULTIPLE_RANK = 4
        private const val TYPE_LAYOUT_HIGHLIGHTED_MULTIPLE_RANK = 2
        private const val TYPE_LAYOUT_HEADER = 0
    }

    private object RankAdapterDiffCallback : DiffUtil.ItemCallback<RankItem>() {
        /**
         * Rows with the same id count as one entry, so DiffUtil reports a move or change for them
         * instead of a removal and insertion.
         */
        override fun areItemsTheSame(oldItem: RankItem, newItem: RankItem) = oldItem.id == newItem.id

        // The loader never reports equal contents, so it is rebound and requests the next page again
        override fun areContentsTheSame(oldItem: RankItem, newItem: RankItem) = when {
            oldItem == RankItem.Loader -> false
            else -> oldItem == newItem
        }
    }
}
