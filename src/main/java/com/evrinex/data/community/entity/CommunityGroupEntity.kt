/*
 * Maps a community group payload, an id and an optional title, to CommunityGroup.
 */
package com.evrinex.data.community.entity

import com.evrinex.core.community.model.CommunityGroup

data class CommunityGroupEntity(
    val id: Int,
    val title: String?,
) {
    fun toModel(): CommunityGroup = CommunityGroup(id = id, title = title)
}
