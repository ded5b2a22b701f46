/*
 * Server form of a chat participant, with hydraId read from "@id", mapped to the core Participant.
 */
package com.evrinex.data.chat.entity

import com.evrinex.core.chat.model.Participant
import com.evrinex.data.members.entity.LevelEntity
import com.google.gson.annotations.SerializedName

data class ParticipantEntity(
    val id: Int,
    @SerializedName("@id")
    val hydraId: String?,
    val fullName: String?,
    val avatar: String?,
    val level: LevelEntity?,
) {
    /**
     * A missing hydraId becomes an empty string; a missing level stays null.
     */
    fun toModel() = Participant(
        id = id,
        hydraId = hydraId.orEmpty(),
        fullName = fullName,
        avatar = avatar,
        level = level?.toModel(),
    )
}
