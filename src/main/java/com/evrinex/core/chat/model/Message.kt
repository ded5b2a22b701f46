/*
 * One chat message; the like count and like state default to 0 and false.
 */
package com.evrinex.core.chat.model

data class Message(
    val id: Int,
    val sender: Participant?,
    val messageBody: String?,
    val createdAt: String? = null,
    val likesCount: Int = 0,
    val isLiked: Boolean = false,
)
