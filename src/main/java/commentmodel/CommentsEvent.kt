package commentmodel

import com.evrinex.core.comment.model.Comment
import com.evrinex.core.flag.model.FlagReason

/**
 * One-off requests from the comments view model to its screen.
 */
sealed class CommentsEvent {
    /** Let the user pick a reason to flag comment with. */
    data class ShowFlagReasons(val reasons: List<FlagReason>, val comment: Comment) : CommentsEvent()

    /** Scroll the list to the row at position, e.g. to a comment just sent. */
    data class ScrollTo(val position: Int) : CommentsEvent()
}
