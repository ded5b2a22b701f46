package com.evrinex.data.signup.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.signup.repository.SignUpRepository
import com.evrinex.core.user.model.User
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.user.cache.RWUserCache

class SignUpRepositoryImpl(
    private val service: EvrinexService,
    private val userCache: RWUserCache
) : SignUpRepository {

    /**
     * The answered user keeps the stored user's tokens and replaces it in the cache.
     */
    override fun acceptRules(): ExecutionResult<User> =
        apiCall { service.acceptRules() }.toResource { user ->
            val stored = userCache.get()
            user.toModel(stored?.accessToken, stored?.refreshToken).also(userCache::put)
        }

    override fun resendEmail(): ExecutionResult<Unit> =
        apiCall { service.resendConfirmationEmail() }.toResource { }
}
