/*
 * Shows discussions plus a trailing loader row in one list, choosing each row's type from whether
 * its item is a placeholder. Discussion rows report clicks by id, and binding the loader row asks
 * for the next page.
 */
package app.discussions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.discussions.ui.DiscussionViewHolder
import com.senegence.android.senedots.R
import discussions.DiscussionItem

/**
 * Rows of the discussions page. The loader placeholder at the end asks for the next page when it
 * is bound.
 */
class DiscussionsAdapter(
    private val onDiscussionClick: (id: Int) -> Unit,
    private val onLoadMore: () -> Unit,
) : ListAdapter<DiscussionItem, RecyclerView.ViewHolder>(DiscussionDiffCallback()) {

    override fun getItemViewType(position: Int) = if (getItem(position).isPlaceholder()) TYPE_LOADER else TYPE_DISCUSSION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_LOADER) {
            // The loader row needs no binding, so a bare holder over the loader layout is enough.
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.loader, parent, false)) {}
        } else {
            DiscussionViewHolder(inflater.inflate(R.layout.discussion_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A discussion row whose item has no discussion stays unbound. Any other holder is the
        // loader, so binding it triggers onLoadMore.
        if (holder is DiscussionViewHolder) item.discussion?.let { holder.bind(it, onDiscussionClick) } else onLoadMore()
    }

    private companion object {
        const val TYPE_DISCUSSION = 0
        const val TYPE_LOADER = 1
    }
}
