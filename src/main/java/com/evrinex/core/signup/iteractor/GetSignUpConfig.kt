/*
 * Runs the SignUpRepository config lookup on Dispatchers.IO, passing the locale through unchanged,
 * null included; the SignUpField list it yields is the input type that SignUpItemCreator turns
 * into form rows.
 */
package com.evrinex.core.signup.iteractor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.signup.model.SignUpConfig
import com.evrinex.core.signup.repository.SignUpRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the sign-up form configuration in the given locale.
 */
class GetSignUpConfig(private val repository: SignUpRepository) {

    suspend operator fun invoke(locale: String?): ExecutionResult<SignUpConfig> =
        withContext(Dispatchers.IO) {
            repository.getSignUpConfig(locale)
        }
}
