/*
 * Declares the two push server calls used by the mark-as-read and delete-token use cases; each is
 * non-suspending and returns ExecutionResult.
 */
package com.evrinex.core.firebase.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.firebase.model.FirebaseTokenBody
import com.evrinex.core.firebase.model.StatUUID

interface FirebaseRepository {
    fun markPushAsRead(statIdBody: StatUUID): ExecutionResult<Unit>

    fun deleteToken(requestBody: FirebaseTokenBody): ExecutionResult<Unit>
}
