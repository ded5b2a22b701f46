package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.chat.model.ChatItem
import app.chat.ui.BaseChatItemViewHolder
import app.chat.ui.ReceivedMessageViewHolder
import app.chat.ui.SentMessageViewHolder
import com.evrinex.core.chat.model.Message
import com.evrinex.data.user.manager.UserDataManager
import com.senegence.android.senedots.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Messages of a conversation, newest first. The signed-in user's own messages use the sent row,
 * everyone else's the received row. Binding the last (oldest) row asks for the next page.
 */
class MessagesAdapter(
    private val onLoadMore: () -> Unit,
    private val onLikeClicked: (Int, Message) -> Unit,
) : ListAdapter<ChatItem, BaseChatItemViewHolder>(ChatItemDiffCallback()), KoinComponent {

    private val userDataManager: UserDataManager by inject()

    /** The list last submitted: a message pushed or a page answered while a diff runs builds on it. */
    private var submitted: List<ChatItem> = emptyList()

    override fun submitList(list: List<ChatItem>?) {
        submitted = list.orEmpty()
        super.submitList(list)
    }

    override fun getCurrentList(): List<ChatItem> = submitted

    override fun getItemViewType(position: Int): Int =
        if (getItem(position).message.sender?.id == userDataManager.currentUser?.id) TYPE_SENT else TYPE_RECEIVED

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseChatItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_SENT) {
            SentMessageViewHolder(inflater.inflate(R.layout.sent_message, parent, false), onLikeClicked)
        } else {
            ReceivedMessageViewHolder(inflater.inflate(R.layout.received_message, parent, false), onLikeClicked)
        }
    }

    override fun onBindViewHolder(holder: BaseChatItemViewHolder, position: Int) {
        holder.bindItem(getItem(position))
        if (position == itemCount - 1) onLoadMore()
    }

    private class ChatItemDiffCallback : DiffUtil.ItemCallback<ChatItem>() {
        override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean =
            oldItem.message.id == newItem.message.id

        override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean = oldItem == newItem
    }

    companion object {
        private const val TYPE_SENT = 1
        private const val TYPE_RECEIVED = 2
    }
}
