/*
 * Compares discussion list items for DiffUtil, matching rows by discussion id and passing the new
 * item itself as the change payload.
 */
package app.discussions.adapter

import androidx.recyclerview.widget.DiffUtil
import discussions.DiscussionItem

class DiscussionDiffCallback : DiffUtil.ItemCallback<DiscussionItem>() {
    /**
     * Placeholders never count as unchanged, so they are always rebound.
     */
    override fun areContentsTheSame(
        oldItem: DiscussionItem,
        newItem: DiscussionItem
    ) = oldItem == newItem && !oldItem.isPlaceholder()

    override fun areItemsTheSame(
        oldItem: DiscussionItem,
        newItem: DiscussionItem
    ) = oldItem.discussion?.id == newItem.discussion?.id

    override fun getChangePayload(
        oldItem: DiscussionItem,
        newItem: DiscussionItem
    ) = newItem
}
