package items

import app.chat.model.ChatItem

object ChatItems {
    /**
     * A mutable copy whose endpoints are the rows' positions again.
     */
    fun copyOf(items: List<ChatItem>): MutableList<ChatItem> =
        items.mapIndexed { index, item -> item.copy(endpoint = index) }.toMutableList()
}
