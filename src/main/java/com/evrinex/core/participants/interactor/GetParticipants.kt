package com.evrinex.core.participants.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.participants.model.Participants
import com.evrinex.core.participants.repository.ParticipantsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a page of the participants listed at url, such as "api/badges/{id}/users". A non-null
 * nameFilter keeps only the participants whose name matches it.
 */
class GetParticipants(private val repository: ParticipantsRepository) {
    suspend fun execute(url: String, page: Int, nameFilter: String?): ExecutionResult<Participants> =
        withContext(Dispatchers.IO) {
            repository.getParticipants(url, page, nameFilter)
        }
}
