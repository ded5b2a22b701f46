/*
 * Binds feed items into item_feed rows with author, text, date, avatar and an optional badge, and
 * drives paging: the view model sets a load-more listener, and binding the last row calls it.
 */
package feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.FeedItemBinding
import app.core.isoToDateString
import app.events.ClickEvent
import com.evrinex.core.feed.refactor.model.FeedItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R
import util.dp

/**
 * Rows of an activity feed. A tap on a "badge awarded" row sends its badge through onItemClick.
 * Binding the last row asks for the next page through the load-more listener.
 */
class FeedAdapter(
    private val onItemClick: (ClickEvent) -> Unit
) : ListAdapter<FeedItem, FeedAdapter.FeedItemViewHolder>(FeedItemDiffCallback()) {

    /**
     * Null until setOnLoadMoreListener runs; until then binding the last row asks for nothing.
     */
    private var onLoadMore: (() -> Unit)? = null

    fun setOnLoadMoreListener(onLoadMore: () -> Unit) {
        this.onLoadMore = onLoadMore
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feed, parent, false)
        return FeedItemViewHolder(FeedItemBinding.bind(view))
    }

    override fun onBindViewHolder(holder: FeedItemViewHolder, position: Int) {
        holder.bind(getItem(position))
        // Runs on every bind of the last position, rebinds included; FeedViewModel.loadFeed
        // ignores calls made while loading or after the end.
        if (position == itemCount - 1) onLoadMore?.invoke()
    }

    inner class FeedItemViewHolder(private val binding: FeedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FeedItem) {
            binding.userName.text = item.user?.fullName
            binding.eventText.text = item.text
            binding.dateText.text = item.createdAt.isoToDateString()
            loadImage(item.user?.avatar, binding.avatar, dp(40), dp(40))

            val badge = item.badge
            binding.badgeImage.isVisible = badge != null
            if (badge != null) {
                loadImage(badge.unlockedImage, binding.badgeImage, dp(48), dp(48))
                // The click captures this row's badge, so the event names the badge shown.
                binding.root.setOnClickListener { onItemClick(ClickEvent.BadgeAwardedClick(badge)) }
            } else {
                // Holders are recycled, so without clearing, a badgeless row would keep the click
                // of a badge row bound earlier.
                binding.root.setOnClickListener(null)
            }
        }
    }
}
