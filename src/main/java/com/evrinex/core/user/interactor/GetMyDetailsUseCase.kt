package com.evrinex.core.user.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.User
import com.evrinex.core.user.repository.UserRepositoryNew
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the signed-in [User] from the server on the IO dispatcher.
 */
class GetMyDetailsUseCase(private val userRepository: UserRepositoryNew) {

    suspend fun execute(): ExecutionResult<User> = withContext(Dispatchers.IO) {
        userRepository.getMyDetails()
    }
}
