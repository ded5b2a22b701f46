/*
 * Sends a text body to a conversation by calling ChatRepository.sendMessage on the IO dispatcher.
 * The result holds the Message the repository returns, or its failure.
 */
package com.evrinex.core.chat.interactor

import com.evrinex.core.chat.model.Message
import com.evrinex.core.chat.repository.ChatRepository
import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendMessage(private val repository: ChatRepository) {
    suspend fun execute(conversationId: Int, body: String): ExecutionResult<Message> =
        withContext(Dispatchers.IO) {
            repository.sendMessage(conversationId, body)
        }
}
