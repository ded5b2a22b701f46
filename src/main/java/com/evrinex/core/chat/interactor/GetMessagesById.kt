/*
 * Fetches one page of a conversation's messages. execute switches to the IO dispatcher, calls
 * ChatRepository.getMessagesById and returns its ExecutionResult unchanged, so failures arrive as
 * values.
 */
package com.evrinex.core.chat.interactor

import com.evrinex.core.chat.model.Message
import com.evrinex.core.chat.repository.ChatRepository
import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetMessagesById(private val repository: ChatRepository) {
    suspend fun execute(conversationId: Int, page: Int): ExecutionResult<List<Message>> =
        withContext(Dispatchers.IO) {
            repository.getMessagesById(conversationId, page)
        }
}
