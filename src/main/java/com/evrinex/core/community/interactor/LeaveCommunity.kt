/*
 * Asks the repository to leave a community on the IO dispatcher and returns the participation
 * status it reports, wrapped in ExecutionResult.
 */
package com.evrinex.core.community.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.ParticipationStatus
import com.evrinex.core.community.repository.CommunitiesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LeaveCommunity(private val repository: CommunitiesRepository) {
    suspend operator fun invoke(communityId: Int): ExecutionResult<ParticipationStatus> =
        withContext(Dispatchers.IO) {
            // This takes the same input and returns the same result type as JoinCommunity, so
            // callers can handle both outcomes with one code path.
            repository.leaveCommunity(communityId)
        }
}
