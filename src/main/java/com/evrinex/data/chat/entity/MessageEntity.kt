/*
 * Server form of a chat message and its mapping to the core model, plus the body sent when posting
 * one.
 */
package com.evrinex.data.chat.entity

import com.evrinex.core.chat.model.Message

data class MessageEntity(
    val id: Int,
    val sender: ParticipantEntity?,
    val body: String?,
    val createdAt: String?,
    val likesCount: Int,
    val isLiked: Boolean,
) {
    /**
     * The JSON body becomes messageBody; a missing sender stays null.
     */
    fun toModel() = Message(
        id = id,
        sender = sender?.toModel(),
        messageBody = body,
        createdAt = createdAt,
        likesCount = likesCount,
        isLiked = isLiked,
    )
}

data class MessageBodyEntity(val body: String)
