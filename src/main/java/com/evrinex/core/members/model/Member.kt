package com.evrinex.core.members.model

/**
 * A member of a community. itemsCount is the total number of members of the list the member was
 * loaded with.
 */
data class Member(
    val id: Int,
    val firstName: String?,
    val lastName: String?,
    val avatar: String?,
    val fullName: String?,
    val online: Boolean,
    val badgesCount: Int,
    val badgesTotal: Int,
    val tasksCount: Int,
    val tasksCompleted: Int,
    val level: Level?,
    val conversationUrl: String?,
    val itemsCount: Int,
)
