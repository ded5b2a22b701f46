/*
 * Loads the current user's details and custom attributes from the API. Fetched details are joined
 * with the tokens of the cached user and then written back to the cache.
 */
package com.evrinex.data.user.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.CustomAttribute
import com.evrinex.core.user.model.User
import com.evrinex.core.user.repository.UserRepositoryNew
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.user.cache.RWUserCache

class UserRepositoryImpl(
    private val service: EvrinexService,
    private val userCache: RWUserCache
) : UserRepositoryNew {

    /**
     * The fresh user keeps the stored user's tokens and replaces it in the cache.
     */
    override fun getMyDetails(): ExecutionResult<User> =
        apiCall { service.getMyDetails() }.toResource { user ->
            val stored = userCache.get()
            // The cached user is read before put replaces it. With an empty cache both tokens are
            // null, and the stored user then has no tokens.
            user.toModel(stored?.accessToken, stored?.refreshToken).also(userCache::put)
        }

    /**
     * Each item of the hydra collection is mapped to its model, in order.
     */
    override fun getCustomAttributes(): ExecutionResult<List<CustomAttribute>> =
        apiCall { service.getDataAttributes() }.toResource { it.hydraCollection.map { item -> item.toModel() } }
}
