/*
 * Asks the SignUpRepository, on Dispatchers.IO, to send the confirmation e-mail again; success
 * carries no value, and callers use execute.
 */
package com.evrinex.core.signup.iteractor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.signup.repository.SignUpRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResendEmail(private val repository: SignUpRepository) {

    suspend fun execute(): ExecutionResult<Unit> = withContext(Dispatchers.IO) {
        repository.resendEmail()
    }
}
