package com.evrinex.core.feed.refactor.model

import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.user.model.User

/**
 * One event of an activity feed. badge is set for "badge awarded" events.
 */
data class FeedItem(
    val id: Int,
    val type: String,
    val createdAt: String,
    val user: User?,
    val text: String?,
    val badge: BadgeItem?,
)
