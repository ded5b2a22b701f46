package com.evrinex.core.user.interactor

import com.evrinex.core.chat.model.Participant
import com.evrinex.core.chat.repository.ChatRepository
import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The users the signed-in user can start a conversation with, optionally narrowed by name.
 */
class GetTeammates(private val repository: ChatRepository) {
    suspend operator fun invoke(page: Int, query: String?): ExecutionResult<List<Participant>> =
        withContext(Dispatchers.IO) {
            repository.getTeammates(page, query)
        }
}
