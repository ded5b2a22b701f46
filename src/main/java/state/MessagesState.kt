/*
 * Chat message list states: items loaded, items refreshed, or an error text.
 */
package state

import app.chat.model.ChatItem

sealed class MessagesState {
    data class Loaded(val items: List<ChatItem>) : MessagesState()
    data class Refreshed(val items: List<ChatItem>) : MessagesState()
    data class Error(val message: String) : MessagesState()
}
