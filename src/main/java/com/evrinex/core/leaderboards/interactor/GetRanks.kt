package com.evrinex.core.leaderboards.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.leaderboards.model.Rank
import com.evrinex.core.leaderboards.repository.LeaderboardsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetRanks(private val repository: LeaderboardsRepository) {
    /**
     * filters holds the ids of the communities the ranks are narrowed to; null means no filter.
     */
    suspend fun execute(
        leaderboardId: String,
        filters: List<String>? = null,
        page: Int
    ): ExecutionResult<List<Rank>> = withContext(Dispatchers.IO) {
        repository.getRanksByLeaderboardId(leaderboardId, filters, page)
    }
}
