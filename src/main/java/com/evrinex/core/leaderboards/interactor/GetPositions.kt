/*
 * Loads a page of positions inside one rank of a leaderboard through LeaderboardsRepository on the
 * IO dispatcher and returns its result unchanged.
 */
package com.evrinex.core.leaderboards.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.leaderboards.model.Position
import com.evrinex.core.leaderboards.repository.LeaderboardsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetPositions(private val repository: LeaderboardsRepository) {
    /**
     * filters defaults to null but comes before page, so a caller that leaves filters out must
     * pass page by name.
     */
    suspend fun execute(
        leaderboardId: String,
        rankId: Int,
        filters: List<String>? = null,
        page: Int
    ): ExecutionResult<List<Position>> = withContext(Dispatchers.IO) {
        repository.getPositionsByRankId(leaderboardId, rankId, filters, page)
    }
}
