/*
 * Forwards the locale, which may be null, and the SignUpBody entries, nested groups included, to
 * the SignUpRepository on Dispatchers.IO and returns its ExecutionResult holding a User.
 */
package com.evrinex.core.signup.iteractor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.signup.model.SignUpBody
import com.evrinex.core.signup.repository.SignUpRepository
import com.evrinex.core.user.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Registers a new user from the filled-in form entries.
 */
class SignUp(private val repository: SignUpRepository) {

    suspend operator fun invoke(locale: String?, fields: List<SignUpBody>): ExecutionResult<User> =
        withContext(Dispatchers.IO) {
            repository.signUp(locale, fields)
        }
}
