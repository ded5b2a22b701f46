/*
 * Requests the full community list from CommunitiesRepository.getAllMyCommunities, which takes no
 * page, on the IO dispatcher. As an invoke operator, the use case is called like a function.
 */
package com.evrinex.core.community.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.Community
import com.evrinex.core.community.repository.CommunitiesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAllMyCommunities(private val repository: CommunitiesRepository) {
    suspend operator fun invoke(): ExecutionResult<List<Community>> =
        withContext(Dispatchers.IO) {
            repository.getAllMyCommunities()
        }
}
