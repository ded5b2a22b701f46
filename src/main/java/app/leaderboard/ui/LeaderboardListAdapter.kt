/*
 * Shows leaderboard entries and loader items in a RecyclerView, with its translator and style
 * store taken from Koin. Each item's subtype picks a view type. Entries get a
 * LeaderboardViewHolder built with the translated name label, the style store and the profile
 * click callback. Loaders get a LoadMoreViewHolder whose callback asks the NextPageListener for
 * the next page. Rows are matched by id and rebound when they stop being equal.
 */
package app.leaderboard.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.feed.holder.LoadMoreViewHolder
import app.leaderboard.LeaderboardViewHolder
import app.util.AppConfigStore
import com.evrinex.data.translate.manager.TranslationsManager
import com.senegence.android.senedots.R
import leaderboards.items.LeaderboardItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import paging.NextPageListener

class LeaderboardListAdapter(
    private val onNextPageListener: NextPageListener,
    private val onProfileClick: (Int) -> Unit
) : ListAdapter<LeaderboardItem, RecyclerView.ViewHolder>(LeaderboardItemDiffCallback), KoinComponent {

    /**
     * Resolved from Koin on first access. Because labelName reads it during construction, Koin
     * must be started before this adapter is created.
     */
    private val translationsManager: TranslationsManager by inject()
    private val styleUtils: AppConfigStore by inject()

    /**
     * Must stay declared after translationsManager, because initializers run in order and this
     * read would otherwise hit a delegate that does not exist yet. The label is fetched once and
     * shared by every entry holder.
     */
    private val labelName = translationsManager.getTranslationValueByKey(R.string.label_name)

    /**
     * The when is exhaustive without else, so a new LeaderboardItem subtype must be given a view
     * type here before it compiles.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is LeaderboardItem.Entry -> TYPE_ITEM
        is LeaderboardItem.Loader -> TYPE_FOOTER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than TYPE_ITEM, TYPE_FOOTER included, gets the loader holder.
        return if (viewType == TYPE_ITEM) {
            LeaderboardViewHolder(
                inflater.inflate(R.layout.item_leaderboard, parent, false),
                labelName,
                styleUtils,
                onProfileClick
            )
        } else {
            LoadMoreViewHolder(
                inflater.inflate(R.layout.item_leaderboard_loader, parent, false)
            ) {
                onNextPageListener.loadNextPage()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType having routed this position to the matching holder.
        when (val type = getItem(position)) {
            is LeaderboardItem.Entry -> (holder as LeaderboardViewHolder).bind(type)
            is LeaderboardItem.Loader -> (holder as LoadMoreViewHolder).loadMore()
        }
    }

    object LeaderboardItemDiffCallback : DiffUtil.ItemCallback<LeaderboardItem>() {
        override fun areItemsTheSame(oldItem: LeaderboardItem, newItem: LeaderboardItem) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: LeaderboardItem, newItem: LeaderboardItem) = oldItem == newItem
    }

    companion object {
        private const val TYPE_FOOTER = 2
        /**
         * Unlike TYPE_FOOTER, this constant is visible outside the adapter.
         */
        const val TYPE_ITEM = 1
    }
}
