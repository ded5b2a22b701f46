/*
 * Declares the leaderboard server calls behind the leaderboard use cases: one leaderboard by id, a
 * page of leaderboards, and pages of ranks and of positions within a rank. Each is non-suspending
 * and returns ExecutionResult.
 */
package com.evrinex.core.leaderboards.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.core.leaderboards.model.Position
import com.evrinex.core.leaderboards.model.Rank

interface LeaderboardsRepository {
    fun getLeaderboardById(leaderboardId: String): ExecutionResult<Leaderboard>
    fun getLeaderboards(communityId: Int?, page: Int): ExecutionResult<List<Leaderboard>>
    fun getPositionsByRankId(
        leaderboardId: String,
        rankId: Int,
        filters: List<String>?,
        page: Int
    ): ExecutionResult<List<Position>>
    fun getRanksByLeaderboardId(
        leaderboardId: String,
        filters: List<String>?,
        page: Int
    ): ExecutionResult<List<Rank>>
}
