package com.evrinex.core.auth.youngliving

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The [YoungLivingSignIn] Use Case returns signed-in [User].
 *
 * @property repository to provide actions required to complete the use case
 */
class YoungLivingSignIn(private val repository: YoungLivingAuthRepository) {

    /**
     * Executes the Use Case.
     *
     * @param body YoungLivingCode
     * @return [ExecutionResult] signed in user or error
     */
    suspend operator fun invoke(body: YoungLivingCode): ExecutionResult<User> = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher, so callers may start this from the main thread. A null code
        // is passed to the repository as is.
        repository.signIn(body)
    }
}
