/*
 * Serves the bound identities from IdentityCache while the cache is fresh, and from the service
 * otherwise. A fetch refills the cache, and a bind or unbind empties it.
 */
package com.evrinex.data.identity.refactor.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.identity.refactor.IdentityRepository
import com.evrinex.core.identity.refactor.model.BindIdentity
import com.evrinex.core.identity.refactor.model.Identity
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.identity.refactor.cache.IdentityCache
import com.evrinex.data.identity.refactor.entity.BindIdentityEntity
import com.evrinex.data.identity.refactor.entity.IdentityEntity

class IdentityRepositoryImpl(
    private val service: EvrinexService,
    private val identityCache: IdentityCache
) : IdentityRepository {

    /**
     * From the cache until it expires, then from the service.
     */
    override fun getIdentities(): ExecutionResult<List<Identity>> {
        // isExpired is called first because it also deletes an expired row, so get does not return
        // stale identities.
        if (!identityCache.isExpired()) {
            val cached = identityCache.get()?.map(IdentityEntity::toModel)
            // A null list, such as a row removed since the check, falls through to the service.
            if (cached != null) return ExecutionResult.Success(cached)
        }
        // The mapping block stores the fetched list first, which restarts its 30-minute life, and
        // then maps it.
        return apiCall { service.getIdentities() }
            .toResource { data ->
                identityCache.put(data.hydraCollection)
                data.hydraCollection.map(IdentityEntity::toModel)
            }
    }

    /**
     * Binding or unbinding changes the list, so the cached one is dropped.
     */
    override fun bindGoogleIdentity(identity: BindIdentity): ExecutionResult<Identity> =
        apiCall { service.bindGoogleIdentity(BindIdentityEntity(identity)) }
            .toResource {
                identityCache.clear()
                it.toModel()
            }

    /**
     * Clearing makes the next getIdentities call read from the service, since a missing row counts
     * as expired.
     */
    override fun unbindIdentity(identityId: Int): ExecutionResult<Unit> =
        apiCall { service.unbindIdentity(identityId) }
            .toResource { identityCache.clear() }
}
