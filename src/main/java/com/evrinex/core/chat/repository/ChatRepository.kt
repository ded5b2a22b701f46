/*
 * Chat data source behind the chat use cases. Its methods are plain non-suspending calls, which
 * the interactors run on the IO dispatcher, and they report failures as ExecutionResult values.
 * The list methods take a page number, and getTeammates also takes a nullable search query.
 */
package com.evrinex.core.chat.repository

import com.evrinex.core.chat.model.Conversation
import com.evrinex.core.chat.model.ConversationBody
import com.evrinex.core.chat.model.Message
import com.evrinex.core.chat.model.Participant
import com.evrinex.core.common.usecase.ExecutionResult

interface ChatRepository {
    fun getConversations(page: Int): ExecutionResult<List<Conversation>>
    fun getMessagesById(conversationId: Int, page: Int): ExecutionResult<List<Message>>
    fun sendMessage(conversationId: Int, body: String): ExecutionResult<Message>
    fun getOrCreateConversation(body: ConversationBody): ExecutionResult<Conversation>
    fun getTeammates(page: Int, query: String?): ExecutionResult<List<Participant>>
}
