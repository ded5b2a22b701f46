/*
 * Signs in with a username and password, returning the user or a failure result.
 */
package com.evrinex.core.auth.yanbalAuth.repository

import com.evrinex.core.auth.yanbalAuth.model.YanbalAuth
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.User

interface YanbalAuthRepository {

    fun signIn(auth: YanbalAuth): ExecutionResult<User>
}
