package com.evrinex.core.user.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.CustomAttribute
import com.evrinex.core.user.repository.UserRepositoryNew
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the definitions of the community's custom profile attributes, without values.
 */
class GetCustomAttributes(private val userRepository: UserRepositoryNew) {

    suspend fun execute(): ExecutionResult<List<CustomAttribute>> = withContext(Dispatchers.IO) {
        userRepository.getCustomAttributes()
    }
}
