/*
 * Holds a member's profile, counters and optional level, and turns it into the core Member model.
 */
package com.evrinex.data.members.entity

import com.evrinex.core.members.model.Member

data class MemberEntity(
    val id: Int,
    val first_name: String?,
    val last_name: String?,
    val avatar: String?,
    val full_name: String?,
    val online: Boolean,
    val badges_count: Int,
    val badges_total: Int,
    val tasks_count: Int,
    val tasks_completed_count: Int,
    val level: LevelEntity?,
    val conversation_url: String? = null
) {

    /**
     * itemsCount has no matching field in the entity, so the caller must supply it. A null level
     * stays null in the model.
     */
    fun toModel(itemsCount: Int): Member = Member(
        id = id,
        firstName = first_name,
        lastName = last_name,
        avatar = avatar,
        fullName = full_name,
        online = online,
        badgesCount = badges_count,
        badgesTotal = badges_total,
        tasksCount = tasks_count,
        tasksCompleted = tasks_completed_count,
        level = level?.toModel(),
        conversationUrl = conversation_url,
        itemsCount = itemsCount,
    )
}
