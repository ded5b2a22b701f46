package com.evrinex.core.chat.model

/**
 * participants holds the hydra ids of the users to talk to.
 */
data class ConversationBody(
    val participants: List<String>
)
