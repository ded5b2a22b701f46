package discussionstate

/**
 * Which discussion actions the signed-in user's permissions allow.
 */
data class DiscussionActionsState(
    val isLikeEnabled: Boolean,
    val isLikesCountVisible: Boolean,
    val isFlagVisible: Boolean,
    val isCommentsVisible: Boolean,
)
