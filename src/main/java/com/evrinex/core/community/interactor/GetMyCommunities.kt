/*
 * Fetches one page of communities through the repository's getMyCommunities on the IO dispatcher,
 * returning its result unchanged.
 */
package com.evrinex.core.community.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.Community
import com.evrinex.core.community.repository.CommunitiesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetMyCommunities(private val repository: CommunitiesRepository) {
    /**
     * The page value passes through unchecked, and empty pages or errors come straight from the
     * repository.
     */
    suspend operator fun invoke(page: Int): ExecutionResult<List<Community>> =
        withContext(Dispatchers.IO) {
            repository.getMyCommunities(page)
        }
}
