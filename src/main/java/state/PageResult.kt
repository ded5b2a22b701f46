package state

import app.chat.model.ChatItem

/**
 * The outcome of loading an older page of messages. Completed means no older messages remain.
 */
sealed class PageResult {
    data class Loaded(val items: List<ChatItem>) : PageResult()
    object Completed : PageResult()
    data class Error(val message: String) : PageResult()
}
