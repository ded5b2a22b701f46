/*
 * Server form of a comment with its nested author, mapped to the core Comment, plus the body
 * posted when sending one, which can carry a parentId.
 */
package com.evrinex.data.comment.entity

import com.evrinex.core.comment.model.Comment
import com.evrinex.core.comment.model.CommentBody
import com.evrinex.core.user.model.User

data class CommentEntity(
    val id: Int,
    val body: String?,
    val createdAt: String?,
    val author: AuthorEntity?,
    val parentId: Int?,
    val repliesCount: Int,
    val likesCount: Int,
    val isLiked: Boolean,
    val isFlagged: Boolean,
) {
    data class AuthorEntity(
        val id: Int,
        val fullName: String?,
        val avatar: String?,
    )

    /**
     * A missing body or createdAt becomes an empty string. The author becomes a User with only id,
     * name and avatar and an empty languageCode, so all other User fields keep their defaults.
     */
    fun toModel() = Comment(
        id = id,
        body = body.orEmpty(),
        createdAt = createdAt.orEmpty(),
        author = author?.let { User(id = it.id, fullName = it.fullName, avatar = it.avatar, languageCode = "") },
        parentId = parentId,
        repliesCount = repliesCount,
        likesCount = likesCount,
        isLiked = isLiked,
        isFlagged = isFlagged,
    )
}

data class CommentBodyEntity(
    val body: String,
    val parentId: Int?,
)

/**
 * body and parentId are copied as they are; a null parentId stays null.
 */
fun CommentBody.toEntity() = CommentBodyEntity(body, parentId)
