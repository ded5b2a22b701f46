/*
 * Looks up one community's participation status through the repository, running the call on the IO
 * dispatcher and passing its ExecutionResult back untouched.
 */
package com.evrinex.core.community.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.ParticipationStatus
import com.evrinex.core.community.repository.CommunitiesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCommunityParticipationStatus(private val repository: CommunitiesRepository) {
    suspend operator fun invoke(communityId: Int): ExecutionResult<ParticipationStatus> =
        withContext(Dispatchers.IO) {
            repository.getParticipationStatuses(communityId)
        }
}
