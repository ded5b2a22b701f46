package com.evrinex.core.comment.model

import com.evrinex.core.user.model.User

/**
 * A comment on a discussion or a task. parentId is set on replies.
 */
data class Comment(
    val id: Int,
    val body: String,
    val createdAt: String,
    val author: User?,
    val parentId: Int?,
    val repliesCount: Int,
    val likesCount: Int,
    val isLiked: Boolean,
    val isFlagged: Boolean,
)
