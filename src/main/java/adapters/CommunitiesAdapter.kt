/*
 * Adapts CommunityItem entries, each either a community or a loader, through a diffing
 * ListAdapter. Binding a community row gives the holder a callback that maps the row's own action
 * type to CommunityAction, and onRowAction filters by isOwnProfile before calling onAction.
 * Binding the loader row emits LoadMore, so paging is driven by the loader coming into view. The
 * profile flag is read at tap time, so setOwnProfile takes effect for the next tap without
 * rebinding.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import action.CommunityAction
import com.evrinex.core.community.model.CommunityItem
import com.senegence.android.senedots.R
import v8.CommunityViewHolder
import w8.CommunityAction as RowAction

/**
 * Paged list of communities: one row per community and a loader row at the end while more pages
 * can be requested. Row events reach onAction; on a list that is not the user's own, only opening
 * a community is passed on.
 */
class CommunitiesAdapter(
    private val onAction: (CommunityAction) -> Unit
) : ListAdapter<CommunityItem, RecyclerView.ViewHolder>(CommunityItemDiffCallback()) {

    /**
     * Starts true, so until setOwnProfile(false) is called, every join and leave passes through.
     */
    private var isOwnProfile = true

    fun setOwnProfile(isOwnProfile: Boolean) {
        this.isOwnProfile = isOwnProfile
    }

    override fun getItemViewType(position: Int): Int =
        if (getItem(position).isLoader) VIEW_TYPE_LOADER else VIEW_TYPE_COMMUNITY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_LOADER) {
            LoaderViewHolder(inflater.inflate(R.layout.loader, parent, false))
        } else {
            CommunityViewHolder(inflater.inflate(R.layout.community_item2, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val community = item.community
        // A non-loader item whose community is null is left unbound.
        if (holder is CommunityViewHolder && community != null) {
            holder.bind(community, false) { event -> onRowAction(event) }
        } else if (item.isLoader) {
            // Fires on every bind of the loader, including rebinds after a diff or scroll, so the
            // receiver must tolerate repeated LoadMore.
            onAction(CommunityAction.LoadMore)
        }
    }

    private fun onRowAction(event: RowAction) {
        val action = when (event) {
            is RowAction.Click -> CommunityAction.Open(event.community)
            is RowAction.Join -> CommunityAction.Join(event.community)
            is RowAction.Leave -> CommunityAction.Leave(event.community)
        }
        // On someone else's list, Join and Leave stop here: with isOwnProfile false, a join tap
        // calls nothing, while a row click still becomes Open.
        if (isOwnProfile || action is CommunityAction.Open) onAction(action)
    }

    private class LoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private class CommunityItemDiffCallback : DiffUtil.ItemCallback<CommunityItem>() {
        /**
         * Identity compares both the loader flag and the community id, so a loader never matches a
         * community row and two loaders always match.
         */
        override fun areItemsTheSame(oldItem: CommunityItem, newItem: CommunityItem): Boolean =
            oldItem.isLoader == newItem.isLoader && oldItem.community?.id == newItem.community?.id

        override fun areContentsTheSame(oldItem: CommunityItem, newItem: CommunityItem): Boolean =
            oldItem == newItem
    }

    private companion object {
        const val VIEW_TYPE_COMMUNITY = 0
        const val VIEW_TYPE_LOADER = 1
    }
}
