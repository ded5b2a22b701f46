/*
 * Holds a leaderboard participant as the server sends it, with snake_case names, and converts it
 * to the core Participant, mapping the level only when present.
 */
package com.evrinex.data.leaderboards.entity

import com.evrinex.core.leaderboards.model.Participant
import com.evrinex.data.members.entity.LevelEntity

data class ParticipantEntity(
    val id: Int,
    val full_name: String?,
    val title: String?,
    val avatar: String?,
    val level: LevelEntity?,
) {
    fun toModel(): Participant = Participant(
        id = id,
        fullName = full_name,
        title = title,
        avatar = avatar,
        level = level?.toModel(),
    )
}
