/*
 * Hands a ConversationBody to ChatRepository.getOrCreateConversation on the IO dispatcher and
 * returns the repository's ExecutionResult as is. Which conversation comes back is decided
 * entirely by the repository.
 */
package com.evrinex.core.chat.interactor

import com.evrinex.core.chat.model.Conversation
import com.evrinex.core.chat.model.ConversationBody
import com.evrinex.core.chat.repository.ChatRepository
import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetOrCreateConversation(private val repository: ChatRepository) {
    suspend fun execute(body: ConversationBody): ExecutionResult<Conversation> =
        withContext(Dispatchers.IO) {
            repository.getOrCreateConversation(body)
        }
}
