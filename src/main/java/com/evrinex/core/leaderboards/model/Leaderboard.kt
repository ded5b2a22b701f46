package com.evrinex.core.leaderboards.model

import com.evrinex.core.community.model.CommunityFilter
import java.io.Serializable

/**
 * Serializable, so the details screen can receive it as an intent extra.
 */
data class Leaderboard(
    val id: String,
    val leaderboardTitle: String?,
    val description: String?,
    val cover: String?,
    val communityTitle: String?,
    val leaderboardType: LeaderboardType,
    val dataAttributes: List<String>?,
    val topRanks: List<Rank>?,
    val currentUserRank: Rank?,
    var communityFilters: List<CommunityFilter>?,
) : Serializable {

    /**
     * Points leaderboards rank by points; attribute leaderboards rank by data attribute values,
     * whose names label the columns.
     */
    enum class LeaderboardType { TYPE_POINTS, TYPE_ATTRIBUTE }

    enum class ParticipantType { TYPE_USER, TYPE_COMMUNITY, TYPE_UNKNOWN }
}
