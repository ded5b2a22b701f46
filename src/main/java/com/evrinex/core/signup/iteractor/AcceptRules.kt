/*
 * Records rule acceptance through the SignUpRepository on Dispatchers.IO and returns the resulting
 * User; unlike the invoke-style use cases, it is called through execute.
 */
package com.evrinex.core.signup.iteractor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.signup.repository.SignUpRepository
import com.evrinex.core.user.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AcceptRules(private val repository: SignUpRepository) {

    suspend fun execute(): ExecutionResult<User> = withContext(Dispatchers.IO) {
        repository.acceptRules()
    }
}
