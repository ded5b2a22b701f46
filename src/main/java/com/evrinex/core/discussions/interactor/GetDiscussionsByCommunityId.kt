/*
 * Loads one page of a community's discussions through
 * DiscussionsRepository.getDiscussionsByCommunityId on the IO dispatcher. Here the community id is
 * an Int, while DiscussionBody lists ids as strings.
 */
package com.evrinex.core.discussions.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.discussions.repository.DiscussionsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetDiscussionsByCommunityId(private val repository: DiscussionsRepository) {
    suspend operator fun invoke(communityId: Int, page: Int): ExecutionResult<List<Discussion>> =
        withContext(Dispatchers.IO) {
            repository.getDiscussionsByCommunityId(communityId, page)
        }
}
