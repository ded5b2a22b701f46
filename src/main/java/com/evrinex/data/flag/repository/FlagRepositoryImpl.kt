/*
 * Implements flagging by sending flag and unflag requests for comments and discussions through the
 * service. Flag reasons come from the local cache when a fresh copy exists and from the network
 * otherwise. Network calls pass through apiCall and toResource into ExecutionResult. Fetched
 * reasons are written back to the cache before they are mapped to models.
 */
package com.evrinex.data.flag.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.flag.model.FlagBody
import com.evrinex.core.flag.model.FlagReason
import com.evrinex.core.flag.repository.FlagRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.flag.cache.FlagReasonCache
import com.evrinex.data.flag.entity.FlagReasonEntity
import com.evrinex.data.flag.entity.toEntity

class FlagRepositoryImpl(
    private val flagReasonCache: FlagReasonCache,
    private val service: EvrinexService
) : FlagRepository {

    override fun flagComment(commentId: Int, body: FlagBody): ExecutionResult<Unit> =
        apiCall { service.flagComment(commentId, body.toEntity()) }
            .toResource {}

    override fun flagDiscussion(discussionId: Int, body: FlagBody): ExecutionResult<Unit> =
        apiCall { service.flagDiscussion(discussionId, body.toEntity()) }
            .toResource {}

    override fun getFlagReasons(): ExecutionResult<List<FlagReason>> {
        // isExpired also deletes a stale row, so an expired cache falls through to the network
        // fetch below.
        if (flagReasonCache.isCached() && !flagReasonCache.isExpired()) {
            val cached = flagReasonCache.get()
                ?.hydraCollection
                ?.map(FlagReasonEntity::toModel)
            // Falls back to the network when the cached collection cannot be read
            if (cached != null) return ExecutionResult.Success(cached)
        }
        // The toResource lambda stores the raw collection in the cache, which stamps a new expiry,
        // and then maps its items to models.
        return apiCall { service.getFlagReasons() }
            .toResource { data ->
                flagReasonCache.put(data)
                data.hydraCollection.map(FlagReasonEntity::toModel)
            }
    }

    override fun unFlagComment(commentId: Int): ExecutionResult<Unit> =
        apiCall { service.unFlagComment(commentId) }
            .toResource {}

    override fun unFlagDiscussion(discussionId: Int): ExecutionResult<Unit> =
        apiCall { service.unFlagDiscussion(discussionId) }
            .toResource {}
}
