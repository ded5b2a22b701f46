package com.evrinex.core.user.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.CustomAttribute
import com.evrinex.core.user.model.User

interface UserRepositoryNew {

    /**
     * Loads the signed-in user from the server, keeping the session's tokens.
     */
    fun getMyDetails(): ExecutionResult<User>

    fun getCustomAttributes(): ExecutionResult<List<CustomAttribute>>
}
