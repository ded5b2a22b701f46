/*
 * Shows each Comment as a row through ListAdapter: DiffUtil matches rows by id and redraws a row
 * when Comment equality reports a change. The holder reads the adapter's current CommentsConfig
 * each time it binds, so which buttons a row shows follows the last applyConfig call. Every button
 * tap becomes a CommentAction sent to the onAction callback given at construction, and binding the
 * final position sends LoadMore through the same callback.
 */
package commentadapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.formatDateForLocale
import app.core.parseIsoToEpochSeconds
import bindings.CommentItemBinding
import com.evrinex.core.comment.model.Comment
import commentmodel.CommentAction
import commentmodel.CommentsConfig
import java.util.Locale

/**
 * Lists the comments of a thread, replies indented under their parent. Every tap is handed to
 * onAction as a CommentAction; binding the last row asks for the next page with LoadMore.
 */
class CommentsAdapter(
    private val onAction: (CommentAction) -> Unit,
) : ListAdapter<Comment, CommentsAdapter.CommentHolder>(CommentDiffCallback()) {

    /**
     * With every default in place, no row shows flag, delete or reply: the user id is null, so no
     * comment counts as own, and canFlag and canReply are false.
     */
    private var config = CommentsConfig()

    /**
     * Applies what the rows may offer and rebinds the rows shown when it changed.
     */
    fun applyConfig(config: CommentsConfig) {
        // Data class equality: a config equal in every field skips the rebind.
        if (this.config == config) return
        this.config = config
        // Rebinds all rows in place so each holder picks up the new config; the list itself is
        // unchanged, so DiffUtil plays no part.
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentHolder {
        val binding = CommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentHolder(binding)
    }

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        holder.bind(getItem(position), config, onAction)
        // Fires each time the last position is bound, including rebinds caused by applyConfig or
        // item changes, so LoadMore can arrive more than once for the same page; an empty list
        // binds nothing and never asks.
        if (position == itemCount - 1) onAction(CommentAction.LoadMore)
    }

    class CommentHolder(private val binding: CommentItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(comment: Comment, config: CommentsConfig, onAction: (CommentAction) -> Unit) = with(binding) {
            // Replies are shifted by 32dp converted to pixels, e.g. 64px at density 2.0; top-level
            // rows get 0, which also clears the indent left on a recycled holder.
            val indent = if (comment.parentId != null) root.resources.displayMetrics.density * 32 else 0f
            root.setPadding(indent.toInt(), root.paddingTop, root.paddingRight, root.paddingBottom)
            authorName.text = comment.author?.fullName.orEmpty()
            commentDate.text = comment.createdAt.parseIsoToEpochSeconds().formatDateForLocale(Locale.getDefault().language)
            commentBody.text = comment.body
            likesCount.text = comment.likesCount.toString()
            likeButton.setColorFilter(if (comment.isLiked) Color.RED else Color.GRAY)
            flagButton.setColorFilter(if (comment.isFlagged) Color.RED else Color.GRAY)

            // The null check matters because a comment whose author id is null would otherwise
            // equal a null currentUserId and count as own.
            val isOwn = config.currentUserId != null && comment.author?.id == config.currentUserId
            flagButton.isVisible = config.canFlag && !isOwn
            deleteButton.isVisible = isOwn
            replyButton.isVisible = config.canReply

            likeButton.setOnClickListener { onAction(CommentAction.Like(comment, comment.id)) }
            replyButton.setOnClickListener { onAction(CommentAction.Reply(comment)) }
            deleteButton.setOnClickListener { onAction(CommentAction.Delete(comment)) }
            // A flagged comment's control withdraws the flag; otherwise it asks for a reason.
            flagButton.setOnClickListener { onAction(CommentAction.ShowReport(!comment.isFlagged, comment)) }
        }
    }

    /**
     * Same item when ids match; same contents only when the two Comment objects are equal, so a
     * changed like count, flag state or body redraws the row.
     */
    private class CommentDiffCallback : DiffUtil.ItemCallback<Comment>() {
        override fun areItemsTheSame(oldItem: Comment, newItem: Comment) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Comment, newItem: Comment) = oldItem == newItem
    }
}
