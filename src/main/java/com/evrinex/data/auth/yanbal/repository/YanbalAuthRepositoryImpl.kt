/*
 * Signs a Yanbal user in by passing the credentials to a private AuthRepositoryImpl built over the
 * same service and cache, so token request, user load and caching all follow the default sign-in
 * path.
 */
package com.evrinex.data.auth.yanbal.repository

import com.evrinex.core.auth.defaultAuth.model.Auth
import com.evrinex.core.auth.yanbalAuth.model.YanbalAuth
import com.evrinex.core.auth.yanbalAuth.repository.YanbalAuthRepository
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.User
import com.evrinex.data.UnauthorizedEvrinexService
import com.evrinex.data.auth.defaultAuth.repository.AuthRepositoryImpl
import com.evrinex.data.user.cache.RWUserCache

/**
 * Yanbal credentials go through the same password grant as the default sign-in.
 */
class YanbalAuthRepositoryImpl(
    service: UnauthorizedEvrinexService,
    userCache: RWUserCache
) : YanbalAuthRepository {

    /**
     * The constructor parameters are not kept as fields; they are only handed to this delegate,
     * created once per instance.
     */
    private val authRepository = AuthRepositoryImpl(service, userCache)

    /**
     * The grant type is fixed to "password"; the delegate's result, including ApiError or
     * NetworkError, is returned unchanged.
     */
    override fun signIn(auth: YanbalAuth): ExecutionResult<User> =
        authRepository.signIn(Auth("password", auth.username, auth.password))
}
