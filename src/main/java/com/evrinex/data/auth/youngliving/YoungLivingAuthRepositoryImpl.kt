/*
 * Signs a user in with a Young Living authorization code. The code is traded for tokens on the
 * unauthorized service, the user is then fetched with a Bearer header built from the new access
 * token, and the resulting user, carrying both tokens, is put in the user cache. A failed token
 * exchange returns at once as ApiError or NetworkError without a second request; only a successful
 * details call writes to the cache.
 */
package com.evrinex.data.auth.youngliving

import com.evrinex.core.auth.youngliving.YoungLivingAuthRepository
import com.evrinex.core.auth.youngliving.YoungLivingCode
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.User
import com.evrinex.data.UnauthorizedEvrinexService
import com.evrinex.data.common.network.refactor.ApiResult
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.user.cache.RWUserCache

/**
 * The cache comes before the service here, the reverse of the other auth repositories, so
 * positional construction must follow this order.
 */
class YoungLivingAuthRepositoryImpl(
    private val userCache: RWUserCache,
    private val service: UnauthorizedEvrinexService
) : YoungLivingAuthRepository {

    /**
     * Trades the authorization code for tokens, then loads and stores the user like the default
     * sign-in.
     */
    override fun signIn(body: YoungLivingCode): ExecutionResult<User> =
        when (val token = apiCall { service.getYoungLivingToken(YoungLivingTokenEntity(code = body.code)) }) {
            is ApiResult.Success -> apiCall { service.getMyDetails("Bearer ${token.data.accessToken}") }
                .toResource { user ->
                    user.toModel(token.data.accessToken, token.data.refreshToken).also(userCache::put)
                }
            is ApiResult.Error -> ExecutionResult.ApiError(token.message, token.error)
            is ApiResult.NetworkError -> ExecutionResult.NetworkError(token.message)
        }
}
