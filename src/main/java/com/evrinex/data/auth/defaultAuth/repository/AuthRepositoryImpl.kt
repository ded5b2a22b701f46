package com.evrinex.data.auth.defaultAuth.repository

import com.evrinex.core.auth.defaultAuth.model.Auth
import com.evrinex.core.auth.defaultAuth.repository.AuthRepository
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.User
import com.evrinex.data.UnauthorizedEvrinexService
import com.evrinex.data.auth.defaultAuth.entity.toEntity
import com.evrinex.data.common.network.refactor.ApiResult
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.user.cache.RWUserCache

/**
 * Uses the unauthorized service only, so a token refresh started by the auth interceptor never
 * passes through that interceptor again.
 */
class AuthRepositoryImpl(
    private val service: UnauthorizedEvrinexService,
    private val userCache: RWUserCache
) : AuthRepository {

    /**
     * Requests the tokens, then loads the user with the new access token and stores it with both
     * tokens as the signed-in user.
     */
    override fun signIn(auth: Auth): ExecutionResult<User> =
        when (val token = apiCall { service.getToken(auth.toEntity()) }) {
            is ApiResult.Success -> apiCall { service.getMyDetails("Bearer ${token.data.accessToken}") }
                .toResource { user ->
                    user.toModel(token.data.accessToken, token.data.refreshToken).also(userCache::put)
                }
            is ApiResult.Error -> ExecutionResult.ApiError(token.message, token.error)
            is ApiResult.NetworkError -> ExecutionResult.NetworkError(token.message)
        }
}
