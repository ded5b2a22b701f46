package com.evrinex.core.firebase.intercator

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.firebase.model.FirebaseTokenBody
import com.evrinex.core.firebase.repository.FirebaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks the server to forget this device's push token. Without a token there is nothing to remove,
 * which counts as success.
 */
class DeleteFirebaseTokenUseCase(
    private val repository: FirebaseRepository,
    private val getDeviceToken: GetDeviceToken,
) {

    suspend operator fun invoke(): ExecutionResult<Unit> {
        val token = getDeviceToken.execute() ?: return ExecutionResult.Success(Unit)
        return withContext(Dispatchers.IO) { repository.deleteToken(FirebaseTokenBody(token)) }
    }
}
