/*
 * Declares the password change and recovery calls as non-suspending functions; the ChangePassword
 * and RecoverPassword use cases move them onto Dispatchers.IO.
 */
package com.evrinex.core.security.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.security.model.ChangePasswordBody
import com.evrinex.core.security.model.RecoverPasswordBody

interface SecurityRepository {
    fun changePassword(body: ChangePasswordBody): ExecutionResult<Unit>
    fun recoverPassword(locale: String, body: RecoverPasswordBody): ExecutionResult<RecoverPasswordBody>
}
