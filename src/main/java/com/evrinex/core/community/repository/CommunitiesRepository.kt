/*
 * Community data source. It offers paged lists (available, featured, mine, and another user's by
 * userId), an unpaged full list of my communities, and a single community with its tabs.
 * joinToCommunity and leaveCommunity return a ParticipationStatus, the same type as
 * getParticipationStatuses. The calls do not suspend; the interactors wrap them in the IO
 * dispatcher.
 */
package com.evrinex.core.community.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.Community
import com.evrinex.core.community.model.CommunityTab
import com.evrinex.core.community.model.ParticipationStatus

interface CommunitiesRepository {
    fun getAllMyCommunities(): ExecutionResult<List<Community>>
    fun getAvailableCommunities(page: Int): ExecutionResult<List<Community>>
    fun getCommunityById(communityId: Int): ExecutionResult<Community>
    fun getCommunityTabs(communityId: Int): ExecutionResult<List<CommunityTab>>
    fun getFeaturedCommunities(page: Int): ExecutionResult<List<Community>>
    fun getMyCommunities(page: Int): ExecutionResult<List<Community>>
    fun getParticipationStatuses(communityId: Int): ExecutionResult<ParticipationStatus>
    fun getUsersCommunities(userId: Int, page: Int): ExecutionResult<List<Community>>
    fun joinToCommunity(communityId: Int): ExecutionResult<ParticipationStatus>
    fun leaveCommunity(communityId: Int): ExecutionResult<ParticipationStatus>
}
