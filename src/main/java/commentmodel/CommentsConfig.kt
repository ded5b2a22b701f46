package commentmodel

/**
 * What the rows may offer: flagging when the user may flag content, deleting on the current user's
 * own comments, replying while commenting is enabled.
 */
data class CommentsConfig(
    val currentUserId: Int? = null,
    val canFlag: Boolean = false,
    val canReply: Boolean = false,
)
