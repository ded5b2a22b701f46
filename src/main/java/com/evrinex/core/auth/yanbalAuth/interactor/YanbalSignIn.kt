package com.evrinex.core.auth.yanbalAuth.interactor

import com.evrinex.core.auth.yanbalAuth.model.YanbalAuth
import com.evrinex.core.auth.yanbalAuth.repository.YanbalAuthRepository
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The [YanbalSignIn] Use Case returns signed-in [User].
 *
 * @property yanbalAuthRepository to provide actions required to complete the use case
 */
class YanbalSignIn(private val yanbalAuthRepository: YanbalAuthRepository) {

    /**
     * Executes the Use Case.
     *
     * @param auth YanbalAuth
     * @return [ExecutionResult] signed in user or error
     */
    suspend fun execute(auth: YanbalAuth): ExecutionResult<User> = withContext(Dispatchers.IO) {
        // The repository call runs on the IO dispatcher, so callers may start sign-in from the
        // main thread. Its success or error result comes back unchanged.
        yanbalAuthRepository.signIn(auth)
    }
}
