package com.evrinex.data.badge.repository

import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.badge.repository.BadgeRepository
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.data.EvrinexService
import com.evrinex.data.badge.cache.BadgesCache
import com.evrinex.data.badge.entity.BadgeEntity
import com.evrinex.data.common.network.refactor.apiCall

class BadgeRepositoryImpl(
    private val service: EvrinexService,
    private val badgesCache: BadgesCache
) : BadgeRepository {

    /**
     * A user's badges come from the cache until it expires, then from the service.
     */
    override fun getBadges(userId: Int): ExecutionResult<List<BadgeItem>> {
        if (!badgesCache.isExpired(userId)) {
            val cached = badgesCache.get(userId)?.hydraCollection?.map(BadgeEntity::toModel)
            if (cached != null) return ExecutionResult.Success(cached)
        }
        return apiCall { service.getBadges(userId) }
            .toResource { data ->
                badgesCache.put(userId, data)
                data.hydraCollection.map(BadgeEntity::toModel)
            }
    }

    /**
     * Always asks the service, so a badge unlocked moments ago is seen as unlocked.
     */
    override fun getSingleBadge(userId: Int, badgeId: Int): ExecutionResult<BadgeItem> =
        apiCall { service.getSingleBadge(userId, badgeId) }
            .toResource { it.toModel() }
}
