/*
 * Signs the user out on the authorized service and reports only whether the request succeeded.
 */
package com.evrinex.data.auth.bbodyAuth

import com.evrinex.core.auth.bbodyAuth.repository.BBodyAuthRepository
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.user.cache.RWUserCache

class BBodyAuthRepositoryImpl(
    private val service: EvrinexService,
    private val userCache: RWUserCache
) : BBodyAuthRepository {

    /**
     * The empty mapper drops any response body, so success carries Unit; server and network
     * failures pass through as ApiError and NetworkError.
     */
    override fun signOut(): ExecutionResult<Unit> =
        apiCall { service.bbodySignOut() }.toResource { }
}
