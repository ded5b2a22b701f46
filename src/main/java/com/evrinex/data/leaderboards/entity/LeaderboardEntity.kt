/*
 * Maps a leaderboard payload to Leaderboard. The type string picks one of two kinds, and ranks and
 * community filters are converted entry by entry, staying null when absent.
 */
package com.evrinex.data.leaderboards.entity

import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.data.common.entity.BaseHydraEntityItem

/**
 * id is a String here, unlike the Int ids of the other entities, and it is passed to the model
 * unchanged.
 */
data class LeaderboardEntity(
    val id: String,
    val title: String?,
    val description: String?,
    val cover: String?,
    val community_title: String?,
    val type: String?,
    val data_attributes: List<String>?,
    val top_ranks: List<RankEntity>?,
    val current_user_rank: RankEntity?,
    val community_filters: List<CommunityFilterEntity>?,
) : BaseHydraEntityItem() {

    /**
     * Only "attribute" makes an attribute leaderboard; any other type ranks by points.
     */
    fun toModel(): Leaderboard = Leaderboard(
        id = id,
        leaderboardTitle = title,
        description = description,
        cover = cover,
        communityTitle = community_title,
        leaderboardType = if (type == "attribute") {
            Leaderboard.LeaderboardType.TYPE_ATTRIBUTE
        } else {
            // This branch is reached for null too, and for "Attribute", because == compares
            // case-sensitively.
            Leaderboard.LeaderboardType.TYPE_POINTS
        },
        dataAttributes = data_attributes,
        topRanks = top_ranks?.map { it.toModel() },
        currentUserRank = current_user_rank?.toModel(),
        communityFilters = community_filters?.map { it.toModel() },
    )
}
