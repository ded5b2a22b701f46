/*
 * Loads one leaderboard by its string id through LeaderboardsRepository on the IO dispatcher and
 * returns the repository's result unchanged. Callers use execute, not invoke.
 */
package com.evrinex.core.leaderboards.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.core.leaderboards.repository.LeaderboardsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetLeaderboardById(private val repository: LeaderboardsRepository) {
    suspend fun execute(leaderboardId: String): ExecutionResult<Leaderboard> =
        withContext(Dispatchers.IO) {
            repository.getLeaderboardById(leaderboardId)
        }
}
