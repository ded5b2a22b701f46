package com.evrinex.data.badge.entity

/**
 * The data of an "ext.badge.new" push: the notification title and the unlocked badge.
 */
data class FirebaseBadgeEntity(
    val title: String?,
    val badge: BadgeEntity?,
)
