/*
 * Fetches one page of conversations from the chat repository. execute moves the blocking
 * repository call to the IO dispatcher, so it can be called from a coroutine on the main thread.
 */
package com.evrinex.core.chat.interactor

import com.evrinex.core.chat.model.Conversation
import com.evrinex.core.chat.repository.ChatRepository
import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetConversations(private val repository: ChatRepository) {
    suspend fun execute(page: Int): ExecutionResult<List<Conversation>> =
        withContext(Dispatchers.IO) {
            repository.getConversations(page)
        }
}
