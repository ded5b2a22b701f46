package com.evrinex.core.signup.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.signup.model.SignUpBody
import com.evrinex.core.signup.model.SignUpConfig
import com.evrinex.core.user.model.User

interface SignUpRepository {

    /**
     * Records that the signed-in user agreed to the community rules and returns the updated user.
     */
    fun acceptRules(): ExecutionResult<User>

    /**
     * Sends the confirmation e-mail to the signed-in user again.
     */
    fun resendEmail(): ExecutionResult<Unit>

    /**
     * The sign-up form configuration in the given locale.
     */
    fun getSignUpConfig(locale: String?): ExecutionResult<SignUpConfig>

    /**
     * Registers a new user from the form entries.
     */
    fun signUp(locale: String?, fields: List<SignUpBody>): ExecutionResult<User>
}
