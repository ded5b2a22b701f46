package app.chat.model

import com.evrinex.core.chat.model.Message

/**
 * A message row of a conversation. endpoint is the row's position, reported back with a like.
 */
data class ChatItem(
    val message: Message,
    val endpoint: Int,
)
