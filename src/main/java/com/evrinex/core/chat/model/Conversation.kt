/*
 * A conversation as listed: its participants, its latest message if any, and its unread count.
 */
package com.evrinex.core.chat.model

data class Conversation(
    val id: Int,
    val participants: List<Participant>,
    val lastMessage: Message?,
    val unreadMessagesCount: Int,
)
