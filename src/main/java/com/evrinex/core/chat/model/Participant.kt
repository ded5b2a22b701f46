package com.evrinex.core.chat.model

import com.evrinex.core.members.model.Level

/**
 * A member of a conversation, or a teammate who can be added to one. hydraId is the id
 * conversations are created with.
 */
data class Participant(
    val id: Int,
    val hydraId: String,
    val fullName: String?,
    val avatar: String?,
    val level: Level? = null,
)
