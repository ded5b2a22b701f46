/*
 * Shows conversations in a list that is diffed by conversation id and compared by equality for
 * content changes. Each row reports clicks with the conversation id, and the owner is asked for
 * more conversations whenever the last row is bound.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.evrinex.core.chat.model.Conversation
import com.senegence.android.senedots.R

/**
 * Rows of the conversations page. Binding the last row asks for the next page.
 */
class ConversationsAdapter(
    private val onConversationClicked: (id: Int) -> Unit,
    private val onLoadMore: () -> Unit,
) : ListAdapter<Conversation, ConversationViewHolder>(object : DiffUtil.ItemCallback<Conversation>() {
    override fun areItemsTheSame(oldItem: Conversation, newItem: Conversation) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Conversation, newItem: Conversation) = oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ConversationViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.conversation_item, parent, false),
        onConversationClicked,
    )

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        holder.bindConversation(getItem(position))
        // This runs on every bind of the final position, rebinds of the same row included, so
        // onLoadMore may be called more than once for the same page.
        if (position == itemCount - 1) onLoadMore()
    }
}
