/*
 * Asks the repository to join a community on the IO dispatcher and hands back the resulting
 * participation status as an ExecutionResult.
 */
package com.evrinex.core.community.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.ParticipationStatus
import com.evrinex.core.community.repository.CommunitiesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JoinCommunity(private val repository: CommunitiesRepository) {
    suspend operator fun invoke(communityId: Int): ExecutionResult<ParticipationStatus> =
        withContext(Dispatchers.IO) {
            // No local state is kept, so the returned status is the only record of the outcome.
            repository.joinToCommunity(communityId)
        }
}
