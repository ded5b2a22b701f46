/*
 * Fetches one page of a community's members: apiCall wraps the service request, and toResource
 * turns the collection response into core Member models.
 */
package com.evrinex.data.members.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.members.model.Member
import com.evrinex.core.members.reposittory.MembersRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall

class MembersRepositoryImpl(private val service: EvrinexService) : MembersRepository {

    /**
     * Every member carries the total member count of the collection.
     */
    override fun getCommunityMembers(communityId: Int, page: Int): ExecutionResult<List<Member>> =
        apiCall { service.getCommunityMembers(communityId, page) }
            .toResource { response ->
                response.hydraCollection.map { it.toModel(response.totalItemsCount) }
            }
}
