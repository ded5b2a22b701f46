/*
 * Requests password recovery in the given locale through the SecurityRepository on Dispatchers.IO
 * and returns the reply as a RecoverPasswordBody; callers use execute, not invoke.
 */
package com.evrinex.core.security.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.security.model.RecoverPasswordBody
import com.evrinex.core.security.repository.SecurityRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecoverPassword(private val repository: SecurityRepository) {
    suspend fun execute(locale: String, body: RecoverPasswordBody): ExecutionResult<RecoverPasswordBody> =
        withContext(Dispatchers.IO) {
            repository.recoverPassword(locale, body)
        }
}
