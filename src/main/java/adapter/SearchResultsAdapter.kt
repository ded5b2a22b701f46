/*
 * Shows a mixed list of search results through one RecyclerView adapter whose items are held as
 * Any. getItemViewType maps each element to an id, onCreateViewHolder builds the matching holder
 * wired to the Navigator callback for that kind of result, and onBindViewHolder casts the element
 * back and binds it. Preview holders also get onSearchClick. A SearchItem flagged as loading
 * becomes a loader row, and binding that row calls onLoadNextPage.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Navigator
import bb.BadgeViewHolder
import bb.CommunityViewHolder
import bb.DiscussionViewHolder
import bb.DlItemViewHolder
import bb.FaqViewHolder
import bb.TaskViewHolder
import bb.UserViewHolder
import cb.BadgeSearchType
import cb.CommunitySearchType
import cb.DiscussionSearchType
import cb.DocumentsPreviewHolder
import cb.FaqPreviewHolder
import cb.PreviewViewHolder
import cb.TaskPreviewHolder
import cb.UserPreviewHolder
import com.evrinex.core.search.model.SearchResultPreview
import com.senegence.android.senedots.R
import db.SearchItem

/**
 * Lists search results. The global search gives it preview sections (SearchResultPreview), one
 * per result type; the screen of a single type gives it SearchItem rows, whose loader entry at the
 * end asks for the next page when it comes into view. Clicks go to the Navigator.
 */
class SearchResultsAdapter(
    private val navigator: Navigator,
    private val onLoadNextPage: () -> Unit = {}
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Replaced wholesale by setItems; items exposes it read-only so callers can see what is
    // currently shown.
    private val _items = mutableListOf<Any>()
    val items: List<Any>
        get() = _items

    fun setItems(items: List<Any>) {
        _items.clear()
        _items.addAll(items)
        // Redraws every row without a diff, so a loader still in the list is bound again and asks
        // for the next page again.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = _items.size

    // isLoading is checked before the item's kind, so any SearchItem subtype can act as the
    // loader. Anything that is neither a preview nor a SearchItem throws, so only those two
    // families may be passed to setItems.
    override fun getItemViewType(position: Int): Int = when (val item = _items[position]) {
        is SearchResultPreview.SearchResultUserPreview -> PREVIEW_USERS
        is SearchResultPreview.SearchResultDiscussionPreview -> PREVIEW_DISCUSSIONS
        is SearchResultPreview.SearchResultCommunityPreview -> PREVIEW_COMMUNITIES
        is SearchResultPreview.SearchResultBadgePreview -> PREVIEW_BADGES
        is SearchResultPreview.SearchResultUserTaskPreview -> PREVIEW_TASKS
        is SearchResultPreview.SearchResultDocumentsPreview -> PREVIEW_DOCUMENTS
        is SearchResultPreview.SearchResultFAQPreview -> PREVIEW_FAQ
        is SearchItem -> if (item.isLoading) LOADER else when (item) {
            is SearchItem.BadgeItem -> BADGE
            is SearchItem.CommunityItem -> COMMUNITY
            is SearchItem.UserItem -> USER
            is SearchItem.TaskItem -> TASK
            is SearchItem.DocumentItem -> DOCUMENT
            is SearchItem.DiscussionItem -> DISCUSSION
            is SearchItem.FaqItem -> FAQ
        }
        else -> throw IllegalArgumentException("Unknown search result ${item.javaClass}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Rows are inflated against parent without attaching, since RecyclerView attaches them
        // itself.
        fun inflate(layout: Int): View = inflater.inflate(layout, parent, false)
        return when (viewType) {
            // All seven preview sections share the search_preview layout and differ only in holder
            // class and the Navigator callbacks they receive.
            PREVIEW_USERS -> UserPreviewHolder(inflate(R.layout.search_preview), navigator.onProfileClick, navigator.onSearchClick)
            PREVIEW_DISCUSSIONS -> DiscussionSearchType(inflate(R.layout.search_preview), navigator.onDiscussionClick, navigator.onSearchClick)
            PREVIEW_COMMUNITIES -> CommunitySearchType(inflate(R.layout.search_preview), navigator.onCommunityClick, navigator.onSearchClick)
            PREVIEW_BADGES -> BadgeSearchType(inflate(R.layout.search_preview), navigator.onBadgeClick, navigator.onSearchClick)
            PREVIEW_TASKS -> TaskPreviewHolder(inflate(R.layout.search_preview), navigator.onUserTaskClick, navigator.onSearchClick)
            PREVIEW_DOCUMENTS -> DocumentsPreviewHolder(inflate(R.layout.search_preview), navigator.onTorvoViaItemClick, navigator.onSearchClick)
            PREVIEW_FAQ -> FaqPreviewHolder(inflate(R.layout.search_preview), navigator.onFaqClick, navigator.onSearchClick)
            // Single-type rows each get their own layout and only the click callback for their
            // kind.
            BADGE -> BadgeViewHolder(inflate(R.layout.include_item_search_badge), navigator.onBadgeClick)
            COMMUNITY -> CommunityViewHolder(inflate(R.layout.include_item_search_community), navigator.onCommunityClick)
            USER -> UserViewHolder(inflate(R.layout.include_item_search_user), navigator.onProfileClick)
            TASK -> TaskViewHolder(inflate(R.layout.search_task), navigator.onUserTaskClick)
            DOCUMENT -> DlItemViewHolder(inflate(R.layout.item_torvo_via), navigator.onTorvoViaItemClick)
            DISCUSSION -> DiscussionViewHolder(inflate(R.layout.discussion_item), navigator.onDiscussionClick)
            FAQ -> FaqViewHolder(inflate(R.layout.item_faq), navigator.onFaqClick)
            else -> LoaderViewHolder(inflate(R.layout.item_search_loader))
        }
    }

    // Each cast holds only because the holder came from the view type of this same element. When a
    // row's payload (badge, channel, user and so on) is null, the bind call for that row is
    // skipped.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = _items[position]
        when (holder) {
            is PreviewViewHolder -> holder.bind(item as SearchResultPreview)
            is BadgeViewHolder -> (item as SearchItem.BadgeItem).badge?.let { holder.bindBadge(it) }
            is CommunityViewHolder -> (item as SearchItem.CommunityItem).channel?.let { holder.bindCommunity(it) }
            is UserViewHolder -> (item as SearchItem.UserItem).user?.let { holder.bindUser(it) }
            is TaskViewHolder -> (item as SearchItem.TaskItem).task?.let { holder.bindTask(it) }
            is DlItemViewHolder -> (item as SearchItem.DocumentItem).document?.let { holder.bindDlItem(it) }
            is DiscussionViewHolder -> (item as SearchItem.DiscussionItem).discussion?.let { holder.bindDiscussion(it) }
            is FaqViewHolder -> (item as SearchItem.FaqItem).faq?.let { holder.bindFaq(it) }
            // The loader is the last row of a page; showing it means the user reached the end.
            is LoaderViewHolder -> onLoadNextPage()
        }
    }

    // Carries no data; binding it is what triggers the page request.
    private class LoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // Preview ids 1 to 7, single-result ids 10 to 16 and the loader id 20 only need to differ from
    // one another.
    private companion object {
        const val PREVIEW_USERS = 1
        const val PREVIEW_DISCUSSIONS = 2
        const val PREVIEW_COMMUNITIES = 3
        const val PREVIEW_BADGES = 4
        const val PREVIEW_TASKS = 5
        const val PREVIEW_DOCUMENTS = 6
        const val PREVIEW_FAQ = 7
        const val BADGE = 10
        const val COMMUNITY = 11
        const val USER = 12
        const val TASK = 13
        const val DOCUMENT = 14
        const val DISCUSSION = 15
        const val FAQ = 16
        const val LOADER = 20
    }
}
