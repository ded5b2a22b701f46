/*
 * Outcome of sending a chat message: the sent message or an error text.
 */
package state

import com.evrinex.core.chat.model.Message

sealed class SendResult {
    data class Success(val message: Message) : SendResult()
    data class Error(val message: String) : SendResult()
}
