package com.evrinex.core.auth.defaultAuth.repository

import com.evrinex.core.auth.defaultAuth.model.Auth
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.User

interface AuthRepository {

    /**
     * Requests tokens for [auth] and returns the signed-in user carrying them.
     */
    fun signIn(auth: Auth): ExecutionResult<User>
}
