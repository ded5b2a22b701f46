/*
 * Shows one conversation's messages in a reverse-ordered list and lets the user send, like and
 * page through them. onCreate inflates the binding, sets up the views, starts observing the view
 * model and requests the first load while a shimmer is shown. Results come back on four observed
 * streams: pages, send results, a plain message list and messages state. Each stream hands the
 * adapter a new list, and likes and sends pass the adapter's current list to the view model so it
 * can derive the next one. A broadcast receiver, registered only between onResume and onPause,
 * feeds pushed messages into the same path.
 */
package com.evrinex.evrinex.soldaDor.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding.MessagingBinding
import app.soldador.viewmodel.ChatViewModel
import util.observe
import util.observeNotNull
import util.setShimmerVisible

import com.evrinex.core.analytics.model.InteractionParamValue
import com.evrinex.core.chat.model.Message
import com.evrinex.data.analytics.model.toFirebaseParamValue
import com.evrinex.data.chat.entity.FirebaseMessage
import com.evrinex.evrinex.core.common.view.refactor.MessageEditor
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.senegence.android.senedots.R

import org.koin.androidx.viewmodel.ext.android.viewModel

import adapter.MessagesAdapter
import items.ChatItems
import state.MessagesState
import state.PageResult
import state.SendResult

class MessagingActivity : BaseActivity() {

    /**
     * Read once from the launching intent; a missing extra yields 0, and that value is then passed
     * to every view model call.
     */
    private val conversationId: Int by lazy { intent.getIntExtra("intent_extra_conversation_id", 0) }
    private val viewModel by viewModel<ChatViewModel>()
    private lateinit var binding: MessagingBinding

    /**
     * Built lazily, so it is first created in setupViews after binding exists. The first callback
     * shows the refresh spinner and asks for the next page; the second passes a liked item's
     * position and message to toggleLike.
     */
    private val messagesAdapter: MessagesAdapter by lazy {
        MessagesAdapter(
            {
                binding.refreshLayout.isRefreshing = true
                viewModel.loadMore(conversationId)
            },
            { position, message -> toggleLike(position, message) },
        )
    }

    /**
     * The typed body goes to sendMessage for this conversation; the outcome comes back through
     * sendResult.
     */
    private val messageEditor =
        MessageEditor { body -> viewModel.sendMessage(conversationId, body) }

    private fun observeViewModel() {
        // Every page result, including errors, first clears the shimmer and the refresh spinner.
        observe(viewModel.pages, this) { pageResult ->
            updateLoadingViews(false)
            binding.refreshLayout.isRefreshing = false
            when (pageResult) {
                is PageResult.Loaded -> {
                    // The new page is appended after the existing entries, so with the reversed
                    // layout older messages appear above them; for example, 20 shown plus 20
                    // loaded submits 40.
                    val updatedList = ArrayList(messagesAdapter.currentList)
                    val merged = ChatItems.copyOf(updatedList)
                    merged.addAll(pageResult.items)
                    messagesAdapter.submitList(merged)
                }
                is PageResult.Completed -> {
                    // No new items: the same entries are resubmitted as a fresh copy.
                    val updatedList = ArrayList(messagesAdapter.currentList)
                    val merged = ChatItems.copyOf(updatedList)
                    messagesAdapter.submitList(merged)

                    updateLoadingViews(false)
                    binding.refreshLayout.isRefreshing = false
                }
                is PageResult.Error -> {
                    Toast.makeText(this, pageResult.message, Toast.LENGTH_LONG).show()
                }
            }
        }

        observe(viewModel.sendResult, this) { result ->
            when (result) {
                is SendResult.Success -> {
                    // The view model gets the current list plus the sent message. The screen then
                    // jumps to position 0, the newest end.
                    viewModel.addSentMessage(messagesAdapter.currentList, result.message)
                    scrollToTop()
                }
                is SendResult.Error -> {
                    Toast.makeText(this, result.message, Toast.LENGTH_LONG).show()
                }
            }
        }

        // Null emissions are skipped here; any non-null list replaces the adapter contents.
        observeNotNull(viewModel.messages, this) { result -> messagesAdapter.submitList(result) }

        // Both Loaded and Refreshed replace the whole list rather than merging.
        observe(viewModel.messagesState, this) { result ->
            updateLoadingViews(false)
            binding.refreshLayout.isRefreshing = false
            when (result) {
                is MessagesState.Loaded -> {
                    messagesAdapter.submitList(result.items)
                }
                is MessagesState.Refreshed -> {
                    messagesAdapter.submitList(result.items)
                }
                is MessagesState.Error -> {
                    Toast.makeText(this, result.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * true hides the list and shows the shimmer; false does the opposite.
     */
    private fun updateLoadingViews(isLoading: Boolean) {
        binding.messagesList.isVisible = !isLoading
        binding.shimmerView.setShimmerVisible(isLoading)
    }

    private fun setupViews(): RecyclerView {
        val toolbarBinding = binding.toolbar
        messageEditor.inflateInto(binding.editorRoot)
        setupToolbar(toolbarBinding.toolbar, false)
        toolbarBinding.toolbar.setBackgroundColor(Color.WHITE)
        toolbarBinding.searchIcon.isVisible = false
        toolbarBinding.titleView.setTranslatedText(R.string.title_navigation_messages, -1)
        // Pull-to-refresh asks the view model to reload this conversation.
        binding.refreshLayout.setOnRefreshListener { refreshMessages() }
        return binding.messagesList
            .apply {
                // reverseLayout is true, so position 0 sits at the bottom and new items grow
                // upward.
                layoutManager = LinearLayoutManager(this@MessagingActivity, RecyclerView.VERTICAL, true)
                adapter = messagesAdapter
            }
    }

    private fun refreshMessages() {
        viewModel.refreshMessages(conversationId)
    }

    /**
     * The action is chosen from the message's current isLiked flag. Position and list go along so
     * the view model can update that one entry.
     */
    private fun toggleLike(position: Int, message: Message) {
        val currentList = messagesAdapter.currentList
        if (message.isLiked) {
            viewModel.unlikeMessage(message.id, position, currentList)
        } else {
            viewModel.likeMessage(message.id, position, currentList)
        }
    }

    /**
     * Because the layout is reversed, position 0 is the bottom, where the newest message sits.
     */
    private fun scrollToTop() = binding.messagesList.scrollToPosition(0)

    /**
     * A screen view counts as pending while enabled is true.
     */
    override fun isScreenViewPending(): Boolean = enabled

    override fun logScreenView(screenName: String?) {
        // The passed name is ignored; for conversation 42 the logged name is the conversations
        // screen value followed by " (42)".
        super.logScreenView("${InteractionParamValue.SCREEN_NAME_CONVERSATIONS.toFirebaseParamValue()} ($conversationId)")
    }

    private var enabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MessagingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The binding must be set before this, since setupViews and the lazy adapter both read it.
        setupViews()

        observeViewModel()
        // Observers are attached before the first load is requested, and the shimmer stays until
        // the first result clears it.
        viewModel.loadMessages(conversationId)
        updateLoadingViews(true)
    }

    override fun onPause() {
        super.onPause()
        // Balances the registration in onResume, so the receiver is active only while the screen
        // is resumed.
        unregisterReceiver(newMessageReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Not exported, so only broadcasts from within this app reach the receiver.
        ContextCompat.registerReceiver(
            this,
            newMessageReceiver,
            IntentFilter("broadcast_event_chat_new_message"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    // Appends chat messages delivered by broadcast while the screen is resumed.
    private val newMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "broadcast_event_chat_new_message" -> {
                    // The payload is read under the same key as the action; a null payload is
                    // ignored.
                    val incomingMessage =
                        intent.getParcelableExtra<FirebaseMessage>("broadcast_event_chat_new_message")
                    if (incomingMessage != null) {
                        // A missing inner message gives id 0, and sender and body may be null.
                        val message =
                            Message(
                                incomingMessage.message?.id ?: 0,
                                incomingMessage.message?.sender,
                                incomingMessage.message?.body
                            )
                        val currentList = messagesAdapter.currentList
                        viewModel.addNewMessage(currentList, message)
                        scrollToTop()
                    }
                }
            }
        }
    }

}
