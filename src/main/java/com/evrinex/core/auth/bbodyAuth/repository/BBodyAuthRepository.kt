package com.evrinex.core.auth.bbodyAuth.repository

import com.evrinex.core.common.usecase.ExecutionResult

interface BBodyAuthRepository {

    /**
     * Drops the session the bbody sign-in opened on the server.
     */
    fun signOut(): ExecutionResult<Unit>
}
