/*
 * Signs in with the given body and returns the user inside an execution result.
 */
package com.evrinex.core.auth.youngliving

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.User

interface YoungLivingAuthRepository {

    fun signIn(body: YoungLivingCode): ExecutionResult<User>
}
