package com.evrinex.core.firebase.intercator

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.firebase.model.StatUUID
import com.evrinex.core.firebase.repository.FirebaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Tells the server the push with this stat UUID was opened.
 */
class MarkPushAsReadUseCase(private val repository: FirebaseRepository) {

    suspend operator fun invoke(statUuid: String): ExecutionResult<Unit> =
        withContext(Dispatchers.IO) { repository.markPushAsRead(StatUUID(statUuid)) }
}
