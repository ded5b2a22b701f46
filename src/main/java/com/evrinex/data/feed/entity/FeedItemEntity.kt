/*
 * Maps a feed event to FeedItem. Missing type and time become empty strings, the text stays
 * nullable, and the user and the optional badge are converted.
 */
package com.evrinex.data.feed.entity

import com.evrinex.core.feed.refactor.model.FeedItem
import com.evrinex.core.user.model.User
import com.evrinex.data.badge.entity.BadgeEntity

data class FeedItemEntity(
    val id: Int,
    val type: String?,
    val createdAt: String?,
    val user: FeedUserEntity?,
    val text: String?,
    val badge: BadgeEntity?,
) {
    /**
     * The feed user becomes a User with an empty languageCode.
     */
    data class FeedUserEntity(
        val id: Int,
        val fullName: String?,
        val avatar: String?,
    )

    fun toModel() = FeedItem(
        id = id,
        type = type.orEmpty(),
        createdAt = createdAt.orEmpty(),
        user = user?.let { User(id = it.id, fullName = it.fullName, avatar = it.avatar, languageCode = "") },
        text = text,
        badge = badge?.toModel(),
    )
}
