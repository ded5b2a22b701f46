/*
 * Maps a leaderboard's community filter to CommunityFilter, using an empty title when the title is
 * missing.
 */
package com.evrinex.data.leaderboards.entity

import com.evrinex.core.community.model.CommunityFilter

data class CommunityFilterEntity(
    val community_id: Int,
    val title: String?,
) {
    fun toModel(): CommunityFilter = CommunityFilter(communityId = community_id, title = title.orEmpty())
}
