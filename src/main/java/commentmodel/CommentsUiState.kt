package commentmodel

/**
 * Settings of the comments screen: the row config, whether the editor is hidden, and the count
 * shown next to the title.
 */
data class CommentsUiState(
    val config: CommentsConfig = CommentsConfig(),
    val isCommentingDisabled: Boolean = false,
    val commentsCount: Int = 0,
)
