/*
 * Loads and creates discussions through the service. List calls are paged by page and map each
 * entry of the response's hydraCollection. Single-item calls map the returned entity directly.
 */
package com.evrinex.data.discussions.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.discussions.model.DiscussionBody
import com.evrinex.core.discussions.repository.DiscussionsRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.discussions.entity.DiscussionEntity
import com.evrinex.data.discussions.entity.toEntity

class DiscussionsRepositoryImpl(private val service: EvrinexService) : DiscussionsRepository {

    override fun getAvailableDiscussions(page: Int): ExecutionResult<List<Discussion>> =
        apiCall { service.getAvailableDiscussions(page) }
            .toResource { it.hydraCollection.map(DiscussionEntity::toModel) }

    /**
     * This uses the same paging and mapping as the general list, limited to the community given by
     * communityId.
     */
    override fun getDiscussionsByCommunityId(communityId: Int, page: Int): ExecutionResult<List<Discussion>> =
        apiCall { service.getDiscussionsByCommunityId(communityId, page) }
            .toResource { it.hydraCollection.map(DiscussionEntity::toModel) }

    override fun getDiscussionById(discussionId: Int): ExecutionResult<Discussion> =
        apiCall { service.getDiscussionById(discussionId) }.toResource { it.toModel() }

    /**
     * The body is converted with toEntity before sending. The created discussion is returned as
     * mapped from the response.
     */
    override fun createDiscussion(body: DiscussionBody): ExecutionResult<Discussion> =
        apiCall { service.createDiscussion(body.toEntity()) }.toResource { it.toModel() }
}
