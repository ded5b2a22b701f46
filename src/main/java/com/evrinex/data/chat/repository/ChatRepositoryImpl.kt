/*
 * Chat data access through the authorized service. Each method makes one blocking request via
 * apiCall, so it must run off the main thread, and maps the body to core models. List calls keep
 * only the hydra collection of the returned page; single results map the entity directly. Failures
 * reach the caller as ApiError or NetworkError, and nothing is cached.
 */
package com.evrinex.data.chat.repository

import com.evrinex.core.chat.model.Conversation
import com.evrinex.core.chat.model.ConversationBody
import com.evrinex.core.chat.model.Message
import com.evrinex.core.chat.model.Participant
import com.evrinex.core.chat.repository.ChatRepository
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.data.EvrinexService
import com.evrinex.data.chat.entity.ConversationEntity
import com.evrinex.data.chat.entity.MessageBodyEntity
import com.evrinex.data.chat.entity.MessageEntity
import com.evrinex.data.chat.entity.ParticipantEntity
import com.evrinex.data.chat.entity.toEntity
import com.evrinex.data.common.network.refactor.apiCall

class ChatRepositoryImpl(private val service: EvrinexService) : ChatRepository {

    /**
     * Only the items of the requested page are returned; the pagination links of the response are
     * dropped.
     */
    override fun getConversations(page: Int): ExecutionResult<List<Conversation>> =
        apiCall { service.getConversations(page) }
            .toResource { it.hydraCollection.map(ConversationEntity::toModel) }

    override fun getMessagesById(conversationId: Int, page: Int): ExecutionResult<List<Message>> =
        apiCall { service.getMessages(conversationId, page) }
            .toResource { it.hydraCollection.map(MessageEntity::toModel) }

    /**
     * The text is wrapped in MessageBodyEntity; the returned Message is mapped from the server's
     * answer.
     */
    override fun sendMessage(conversationId: Int, body: String): ExecutionResult<Message> =
        apiCall { service.sendMessage(conversationId, MessageBodyEntity(body)) }
            .toResource { it.toModel() }

    /**
     * Returns the one conversation the server answers with for the given participants.
     */
    override fun getOrCreateConversation(body: ConversationBody): ExecutionResult<Conversation> =
        apiCall { service.getOrCreateConversation(body.toEntity()) }
            .toResource { it.toModel() }

    /**
     * query is handed to the service as given and may be null.
     */
    override fun getTeammates(page: Int, query: String?): ExecutionResult<List<Participant>> =
        apiCall { service.getTeammates(page, query) }
            .toResource { it.hydraCollection.map(ParticipantEntity::toModel) }
}
