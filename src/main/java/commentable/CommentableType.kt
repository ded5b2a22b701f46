package commentable

/**
 * The kinds of content that take comments.
 */
enum class CommentableType {
    TASK,
    DISCUSSION,
}
