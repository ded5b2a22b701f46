/*
 * Tells DiffUtil how to compare FeedItem entries: two items are the same entry when createdAt
 * matches, and unchanged when equals holds.
 */
package feed

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.feed.refactor.model.FeedItem

internal class FeedItemDiffCallback : DiffUtil.ItemCallback<FeedItem>() {
    override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return oldItem.createdAt == newItem.createdAt
    }

    override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return oldItem == newItem
    }

}
