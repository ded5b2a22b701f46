package defaults

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ViewCommentBinding
import com.evrinex.evrinex.bundleComment.view.ui.CommentsActivity
import com.senegence.android.senedots.R
import commentable.CommentableType

/**
 * Adds the comments block of a task or discussion to a container: its title and the comment
 * count. The count is shown only where comments exist. Tapping the block opens the thread.
 */
class PlainDefaultModel {

    fun showComments(
        activity: Activity,
        container: ViewGroup,
        type: CommentableType,
        id: Int,
        commentsCount: Int,
    ) {
        val binding = ViewCommentBinding.inflate(LayoutInflater.from(activity), container, false)
        binding.commentsTitle.setTranslatedText(R.string.label_comments, -1)
        binding.commentsCount.text = commentsCount.toString()
        binding.commentsCountContainer.visibility = if (commentsCount > 0) View.VISIBLE else View.GONE
        binding.commentsList.visibility = View.GONE
        binding.root.setOnClickListener {
            val extra = if (type == CommentableType.DISCUSSION) "discussion_id_extra" else "user_task_id_extra"
            activity.startActivity(Intent(activity, CommentsActivity::class.java).putExtra(extra, id))
        }
        container.addView(binding.root)
    }
}
