package commentmodel

import com.evrinex.core.comment.model.Comment
import com.evrinex.core.flag.model.FlagBody

/**
 * What the user did on a row of the comments list.
 */
sealed class CommentAction {
    /** Like tapped; id is the comment to like or unlike, isLiked of comment tells which. */
    data class Like(val comment: Comment, val id: Int) : CommentAction()

    data class Delete(val comment: Comment) : CommentAction()

    /** Flags the comment with an already chosen reason. */
    data class Report(val reason: FlagBody, val comment: Comment) : CommentAction()

    /** The report control was toggled: true asks for a reason to flag, false withdraws the flag. */
    data class ShowReport(val report: Boolean, val comment: Comment) : CommentAction()

    /** The last row came into view, so the next page is wanted. */
    object LoadMore : CommentAction()

    data class Reply(val comment: Comment) : CommentAction()
}
