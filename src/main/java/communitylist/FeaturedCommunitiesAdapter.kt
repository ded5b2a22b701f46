/*
 * Shows CommunityItem entries through ListAdapter, choosing between a community card and a loader
 * row by each item's isLoader flag. A card gets its community together with onEvent so it can
 * report its own actions. The loader holder is built with a callback that sends
 * CommunityAction.Dismiss, and its loadMore is called every time that row is bound.
 */
package communitylist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.community.ui.CommunityCardViewHolder
import app.feed.holder.LoadMoreViewHolder
import com.evrinex.core.community.model.CommunityItem
import com.senegence.android.senedots.R
import communityaction.CommunityAction

/**
 * The featured communities of the home header, one card each. The loader row at the end reports
 * CommunityAction.Dismiss when it is shown, so the next page can be requested.
 */
class FeaturedCommunitiesAdapter(
    private val onEvent: (CommunityAction) -> Unit
) : ListAdapter<CommunityItem, RecyclerView.ViewHolder>(CommunityItemDiffCallback) {

    /**
     * The view type comes from isLoader alone, so a loader item is drawn as a loader even if it
     * carries a community.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position).isLoader) TYPE_LOADER else TYPE_COMMUNITY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than TYPE_COMMUNITY gets a loader holder.
        return if (viewType == TYPE_COMMUNITY) {
            CommunityCardViewHolder(inflater.inflate(R.layout.community_card, parent, false))
        } else {
            LoadMoreViewHolder(inflater.inflate(R.layout.loader, parent, false)) {
                onEvent(CommunityAction.Dismiss)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val community = item.community
        when {
            holder is LoadMoreViewHolder -> holder.loadMore()
            // An item that isn't a loader but has a null community matches neither branch, so its
            // card is left showing whatever it was last bound to.
            holder is CommunityCardViewHolder && community != null ->
                holder.bindCommunity(community, onEvent)
        }
    }

    private object CommunityItemDiffCallback : DiffUtil.ItemCallback<CommunityItem>() {
        /**
         * Two loaders count as the same item because both community ids are null; a loader never
         * matches a card because isLoader differs.
         */
        override fun areItemsTheSame(oldItem: CommunityItem, newItem: CommunityItem): Boolean =
            oldItem.isLoader == newItem.isLoader && oldItem.community?.id == newItem.community?.id

        override fun areContentsTheSame(oldItem: CommunityItem, newItem: CommunityItem): Boolean =
            oldItem == newItem
    }

    companion object {
        private const val TYPE_COMMUNITY = 1
        private const val TYPE_LOADER = 2
    }
}
