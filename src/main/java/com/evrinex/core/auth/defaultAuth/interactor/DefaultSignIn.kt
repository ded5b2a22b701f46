package com.evrinex.core.auth.defaultAuth.interactor

import com.evrinex.core.auth.defaultAuth.model.Auth
import com.evrinex.core.auth.defaultAuth.repository.AuthRepository
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The [DefaultSignIn] Use Case returns signed-in [User], by password or by refresh token.
 *
 * @property authRepository to provide actions required to complete the use case
 */
class DefaultSignIn(private val authRepository: AuthRepository) {

    suspend fun execute(auth: Auth): ExecutionResult<User> = withContext(Dispatchers.IO) {
        authRepository.signIn(auth)
    }
}
