/*
 * Implements SSOAuthRepository over the unauthorized service and the user cache, declaring no
 * members of its own.
 */
package com.evrinex.data.auth.ssoAuth

import com.evrinex.core.auth.ssoAuth.repository.SSOAuthRepository
import com.evrinex.data.UnauthorizedEvrinexService
import com.evrinex.data.user.cache.RWUserCache

class SSOAuthRepositoryImpl(
    private val service: UnauthorizedEvrinexService,
    private val userCache: RWUserCache
) : SSOAuthRepository
