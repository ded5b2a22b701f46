/*
 * Loads a single community by id through CommunitiesRepository.getCommunityById on the IO
 * dispatcher. It is called directly through its invoke operator and returns the repository's
 * ExecutionResult.
 */
package com.evrinex.core.community.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.Community
import com.evrinex.core.community.repository.CommunitiesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCommunityById(private val repository: CommunitiesRepository) {
    suspend operator fun invoke(communityId: Int): ExecutionResult<Community> =
        withContext(Dispatchers.IO) {
            repository.getCommunityById(communityId)
        }
}
