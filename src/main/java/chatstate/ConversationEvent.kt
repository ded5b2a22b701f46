/*
 * Outcome of a conversation request: its id, or a nullable message.
 */
package chatstate

sealed class ConversationEvent {
    data class Success(val conversationId: Int) : ConversationEvent()
    data class Error(val message: String?) : ConversationEvent()
}
