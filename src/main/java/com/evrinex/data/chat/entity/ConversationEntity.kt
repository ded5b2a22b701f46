/*
 * Server forms of a conversation and of the request that opens one, with their mappings to and
 * from the core chat models.
 */
package com.evrinex.data.chat.entity

import com.evrinex.core.chat.model.Conversation
import com.evrinex.core.chat.model.ConversationBody

data class ConversationEntity(
    val id: Int,
    val participants: List<ParticipantEntity>?,
    val lastMessage: MessageEntity?,
    val unreadMessagesCount: Int,
) {
    /**
     * A missing participants list becomes an empty list, while a missing last message stays null.
     */
    fun toModel() = Conversation(
        id = id,
        participants = participants.orEmpty().map { it.toModel() },
        lastMessage = lastMessage?.toModel(),
        unreadMessagesCount = unreadMessagesCount,
    )
}

data class ConversationBodyEntity(val participants: List<String>)

/**
 * Passes the participant list through unchanged.
 */
fun ConversationBody.toEntity() = ConversationBodyEntity(participants)
