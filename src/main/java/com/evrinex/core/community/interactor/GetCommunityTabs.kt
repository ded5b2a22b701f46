/*
 * Loads a community's tab list from the repository on the IO dispatcher and returns the
 * repository's ExecutionResult as is.
 */
package com.evrinex.core.community.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.CommunityTab
import com.evrinex.core.community.repository.CommunitiesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCommunityTabs(private val repository: CommunitiesRepository) {
    suspend operator fun invoke(communityId: Int): ExecutionResult<List<CommunityTab>> =
        withContext(Dispatchers.IO) {
            // No filtering or sorting happens here, so tab order is whatever the repository
            // yields.
            repository.getCommunityTabs(communityId)
        }
}
