/*
 * Adapts the remote service to the community repository contract: each method hands its service
 * call to apiCall and converts the response through toResource into core models. Collection
 * endpoints read the response's hydraCollection and map every entity with toModel, while
 * single-object endpoints convert the whole response. No state is held beyond the injected
 * service, so the methods can be called in any order.
 */
package com.evrinex.data.community.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.Community
import com.evrinex.core.community.model.CommunityTab
import com.evrinex.core.community.model.ParticipationStatus
import com.evrinex.core.community.repository.CommunitiesRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.community.entity.CommunityEntity

/**
 * The page and id arguments are passed straight to the service; nothing here checks their ranges.
 */
class CommunitiesRepositoryImpl(private val service: EvrinexService) : CommunitiesRepository {
    override fun getAllMyCommunities(): ExecutionResult<List<Community>> {
        return apiCall {
            service.getAllMyCommunities()
        }.toResource {
            it.hydraCollection.map(CommunityEntity::toModel)
        }
    }

    override fun getAvailableCommunities(page: Int): ExecutionResult<List<Community>> {
        return apiCall {
            service.getAvailableCommunities(page)
        }.toResource {
            it.hydraCollection.map(CommunityEntity::toModel)
        }
    }

    /**
     * Returns one community rather than a list, so the response itself is converted instead of a
     * hydraCollection.
     */
    override fun getCommunityById(communityId: Int): ExecutionResult<Community> {
        return apiCall { service.getCommunityById(communityId) }
            .toResource { it.toModel() }
    }

    override fun getCommunityTabs(communityId: Int): ExecutionResult<List<CommunityTab>> {
        return apiCall { service.getCommunityTabs(communityId) }
            .toResource { response ->
                // Each tab is tagged with the community it was loaded for
                response.hydraCollection.toList().map {
                    // apply returns the tab itself after setting communityId, so map collects the
                    // updated models rather than Unit.
                    it.toModel().apply { this.communityId = communityId }
                }
            }
    }

    override fun getFeaturedCommunities(page: Int): ExecutionResult<List<Community>> {
        return apiCall {
            service.getFeaturedCommunities(page)
        }.toResource {
            it.hydraCollection.map(CommunityEntity::toModel)
        }
    }

    override fun getMyCommunities(page: Int): ExecutionResult<List<Community>> {
        return apiCall {
            service.getMyCommunities(page)
        }.toResource {
            it.hydraCollection.map(CommunityEntity::toModel)
        }
    }

    /**
     * This method, joinToCommunity and leaveCommunity all yield a ParticipationStatus, so callers
     * read the status from one model type whichever call they made.
     */
    override fun getParticipationStatuses(communityId: Int): ExecutionResult<ParticipationStatus> {
        return apiCall {
            service.getParticipationStatuses(communityId)
        }.toResource {
            it.toModel()
        }
    }

    override fun getUsersCommunities(userId: Int, page: Int): ExecutionResult<List<Community>> {
        return apiCall {
            service.getUsersCommunities(userId, page)
        }.toResource {
            it.hydraCollection.map(CommunityEntity::toModel)
        }
    }

    override fun joinToCommunity(communityId: Int): ExecutionResult<ParticipationStatus> {
        return apiCall {
            service.joinToCommunity(communityId)
        }.toResource {
            it.toModel()
        }
    }

    /**
     * Same shape as joinToCommunity; only the service endpoint differs.
     */
    override fun leaveCommunity(communityId: Int): ExecutionResult<ParticipationStatus> {
        return apiCall {
            service.leaveCommunity(communityId)
        }.toResource {
            it.toModel()
        }
    }
}
