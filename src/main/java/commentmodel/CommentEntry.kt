package commentmodel

import com.evrinex.core.comment.model.Comment

/**
 * One row of a comments thread: the comment, a reply when its parentId is set.
 */
data class CommentEntry(val item: Comment)
