/*
 * Maps a discussion payload to Discussion. Missing text fields become empty strings, and the
 * embedded author becomes a User.
 */
package com.evrinex.data.discussions.entity

import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.user.model.User

data class DiscussionEntity(
    val id: Int,
    val title: String?,
    val content: String?,
    val createdAt: String?,
    val author: AuthorEntity?,
    val commentsCount: Int,
    val likesCount: Int,
    val flagsCount: Int,
    val isLiked: Boolean,
    val isFlagged: Boolean,
) {
    /**
     * Only id, name and avatar arrive with the author, so toModel sets languageCode to an empty
     * string.
     */
    data class AuthorEntity(
        val id: Int,
        val fullName: String?,
        val avatar: String?,
    )

    /**
     * Counts and the liked and flagged states are copied as they come.
     */
    fun toModel() = Discussion(
        id = id,
        title = title.orEmpty(),
        content = content.orEmpty(),
        createdAt = createdAt.orEmpty(),
        author = author?.let { User(id = it.id, fullName = it.fullName, avatar = it.avatar, languageCode = "") },
        commentsCount = commentsCount,
        likesCount = likesCount,
        flagsCount = flagsCount,
        isLiked = isLiked,
        isFlagged = isFlagged,
    )
}
