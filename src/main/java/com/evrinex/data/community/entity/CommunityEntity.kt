/*
 * Maps a community payload to the core Community model. The nested group and participation status
 * are converted by their own toModel, and a missing nested object stays null instead of failing.
 */
package com.evrinex.data.community.entity

import com.evrinex.core.community.model.Community
import com.google.gson.annotations.SerializedName

data class CommunityEntity(
    val id: Int,
    @SerializedName("@id")
    val hydraId: String,
    val title: String?,
    val description: String?,
    val avatar: String?,
    val cover: String?,
    val community_group: CommunityGroupEntity?,
    val participants_count: Int = 0,
    val display_participants: Boolean = false,
    val participation_status: ParticipationStatusEntity? = null,
) {
    fun toModel(): Community = Community(
        id = id,
        hydraId = hydraId,
        title = title,
        description = description,
        avatar = avatar,
        cover = cover,
        communityGroup = community_group?.toModel(),
        participantsCount = participants_count,
        displayParticipants = display_participants,
        participationStatus = participation_status?.toModel(),
    )
}
