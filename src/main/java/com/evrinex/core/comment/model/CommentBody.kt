package com.evrinex.core.comment.model

/**
 * A new comment; parentId names the comment it replies to.
 */
data class CommentBody(
    val body: String,
    val parentId: Int? = null,
)
