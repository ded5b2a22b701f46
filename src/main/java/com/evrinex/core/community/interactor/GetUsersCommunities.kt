/*
 * Fetches one page of the communities tied to a given user id by delegating to the repository on
 * the IO dispatcher.
 */
package com.evrinex.core.community.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.Community
import com.evrinex.core.community.repository.CommunitiesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUsersCommunities(private val repository: CommunitiesRepository) {
    /**
     * userId and page reach the repository unchecked and in this order.
     */
    suspend operator fun invoke(userId: Int, page: Int): ExecutionResult<List<Community>> =
        withContext(Dispatchers.IO) {
            repository.getUsersCommunities(userId, page)
        }
}
