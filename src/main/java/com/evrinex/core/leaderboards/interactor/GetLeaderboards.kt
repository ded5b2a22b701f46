/*
 * Loads a page of leaderboards, optionally for one community, through LeaderboardsRepository on
 * the IO dispatcher and returns its result unchanged.
 */
package com.evrinex.core.leaderboards.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.core.leaderboards.repository.LeaderboardsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetLeaderboards(private val repository: LeaderboardsRepository) {
    /**
     * A null communityId asks for the leaderboards of every community.
     */
    suspend operator fun invoke(communityId: Int?, page: Int): ExecutionResult<List<Leaderboard>> =
        withContext(Dispatchers.IO) {
            // communityId and page pass through as given.
            repository.getLeaderboards(communityId, page)
        }
}
