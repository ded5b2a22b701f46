package com.evrinex.core.widget.model

import com.evrinex.core.leaderboards.model.Participant

/**
 * One ranked row of a leaderboard widget.
 */
data class LeaderboardData(
    val rank: Int,
    val totalPoints: String?,
    val value: Float?,
    val user: Participant?,
    val leaderboard: LeaderboardRef?
)

data class LeaderboardRef(
    val id: Int,
    val title: String?
)
