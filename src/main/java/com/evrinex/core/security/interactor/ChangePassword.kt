/*
 * Submits a password change through the SecurityRepository, running its non-suspending call on
 * Dispatchers.IO; success carries no value, only the ExecutionResult's outcome.
 */
package com.evrinex.core.security.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.security.model.ChangePasswordBody
import com.evrinex.core.security.repository.SecurityRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangePassword(private val repository: SecurityRepository) {
    suspend operator fun invoke(body: ChangePasswordBody): ExecutionResult<Unit> =
        withContext(Dispatchers.IO) {
            repository.changePassword(body)
        }
}
