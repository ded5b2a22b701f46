package com.evrinex.core.leaderboards.model

/**
 * What a rank row needs besides its rank: the leaderboard it belongs to and the current user's
 * rank, for highlighting.
 */
data class RankExtra(
    val currentUserRank: Rank?,
    val leaderboardId: String,
    val leaderboardType: Leaderboard.LeaderboardType,
    val selectedIds: List<String>? = null,
) {
    var selectedRank: Rank? = null
}
