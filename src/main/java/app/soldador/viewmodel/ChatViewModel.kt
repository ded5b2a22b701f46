/*
 * Drives one conversation's message list. loadMessages and refreshMessages fetch page 1 and report
 * it through messagesState. loadMore fetches the following page into pages until an empty page
 * marks the end. Sending a message reports through sendResult, while like, unlike and new messages
 * publish an updated list through messages. page, endReached and loadedCount are shared by these
 * paths; loadedCount is the number given to the next older message, so each page continues from
 * the messages already loaded. Like and new-message updates start from the caller's current list,
 * not from a list kept here.
 */
package app.soldador.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.model.ChatItem
import app.util.SingleLiveEvent
import chat.ChatRepository2
import com.evrinex.core.chat.interactor.GetMessagesById
import com.evrinex.core.chat.interactor.SendMessage
import com.evrinex.core.chat.model.Message
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.like.LikeMessage
import com.evrinex.core.like.UnlikeMessage
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import items.ChatItems
import kotlinx.coroutines.launch
import state.MessagesState
import state.PageResult
import state.SendResult

/**
 * The messages of one conversation, newest first. Older pages are appended at the end.
 */
class ChatViewModel(
    private val getMessagesById: GetMessagesById,
    private val sendMessage: SendMessage,
    private val likeMessage: LikeMessage,
    private val unlikeMessage: UnlikeMessage,
    private val chatRepository: ChatRepository2,
) : CoroutineViewModel() {

    /**
     * pages carries only the older pages; the first page goes through messagesState.
     */
    val pages = MutableLiveData<PageResult>()
    val sendResult = SingleLiveEvent<SendResult>()
    val messages = MutableLiveData<List<ChatItem>?>()
    val messagesState = MutableLiveData<MessagesState>()

    /**
     * page is the highest page fetched. loadMore asks for page + 1 and advances page only on a
     * non-empty result, so a failed fetch is retried at the same number.
     */
    private var page = 1
    private var endReached = false
    /**
     * Counts the messages loaded or added, and serves as the starting number for the next older
     * page.
     */
    private var loadedCount = 0

    fun loadMessages(conversationId: Int) = loadFirstPage(conversationId) { MessagesState.Loaded(it) }

    fun refreshMessages(conversationId: Int) = loadFirstPage(conversationId) { MessagesState.Refreshed(it) }

    private fun loadFirstPage(conversationId: Int, toState: (List<ChatItem>) -> MessagesState) {
        page = 1
        endReached = false
        viewModelScope.launch {
            val state = when (val result = getMessagesById.execute(conversationId, page)) {
                is ExecutionResult.Success -> {
                    // The first page restarts the count from 0. For example, 20 messages get 0 to
                    // 19, and the next page starts at 20.
                    loadedCount = result.data.size
                    // After an empty first page, loadMore reports Completed without fetching.
                    endReached = result.data.isEmpty()
                    toState(result.data.toChatItems(0))
                }
                is ExecutionResult.ApiError -> MessagesState.Error(result.modifiedResponse.orEmpty())
                is ExecutionResult.NetworkError -> MessagesState.Error(result.errorMessage.orEmpty())
            }
            messagesState.value = state
        }
    }

    fun loadMore(conversationId: Int) {
        if (endReached) {
            pages.value = PageResult.Completed
            return
        }
        viewModelScope.launch {
            pages.value = when (val result = getMessagesById.execute(conversationId, page + 1)) {
                is ExecutionResult.Success -> if (result.data.isEmpty()) {
                    endReached = true
                    PageResult.Completed
                } else {
                    page++
                    val items = result.data.toChatItems(loadedCount)
                    loadedCount += result.data.size
                    PageResult.Loaded(items)
                }
                is ExecutionResult.ApiError -> PageResult.Error(result.modifiedResponse.orEmpty())
                is ExecutionResult.NetworkError -> PageResult.Error(result.errorMessage.orEmpty())
            }
        }
    }

    fun sendMessage(conversationId: Int, body: String) {
        viewModelScope.launch {
            sendResult.value = when (val result = sendMessage.execute(conversationId, body)) {
                is ExecutionResult.Success -> SendResult.Success(result.data)
                is ExecutionResult.ApiError -> SendResult.Error(result.modifiedResponse.orEmpty())
                is ExecutionResult.NetworkError -> SendResult.Error(result.errorMessage.orEmpty())
            }
        }
    }

    fun addSentMessage(currentList: List<ChatItem>, message: Message) = addNewMessage(currentList, message)

    /**
     * Puts the message at the top, the newest end of the list.
     */
    fun addNewMessage(currentList: List<ChatItem>, message: Message) {
        // The new message is given 0 at the top, and the count grows so later pages keep numbering
        // after it.
        loadedCount++
        messages.value = ChatItems.copyOf(listOf(ChatItem(message, 0)) + currentList)
    }

    fun likeMessage(messageId: Int, position: Int, currentList: List<ChatItem>) {
        viewModelScope.launch {
            updateLike(likeMessage(messageId), position, currentList, true)
        }
    }

    fun unlikeMessage(messageId: Int, position: Int, currentList: List<ChatItem>) {
        viewModelScope.launch {
            updateLike(unlikeMessage(messageId), position, currentList, false)
        }
    }

    /**
     * Only a successful call changes the list: the item at position gets the new flag, and its
     * count moves by one, so 3 likes become 4 on like or 2 on unlike. A position outside the list
     * leaves messages unchanged, and failures go to messagesState instead.
     */
    private fun updateLike(result: ExecutionResult<Unit>, position: Int, currentList: List<ChatItem>, isLiked: Boolean) {
        when (result) {
            is ExecutionResult.Success -> {
                val items = ChatItems.copyOf(currentList)
                val item = items.getOrNull(position) ?: return
                val likesCount = item.message.likesCount + if (isLiked) 1 else -1
                items[position] = item.copy(message = item.message.copy(isLiked = isLiked, likesCount = likesCount))
                messages.value = items
            }
            is ExecutionResult.ApiError -> messagesState.value = MessagesState.Error(result.modifiedResponse.orEmpty())
            is ExecutionResult.NetworkError -> messagesState.value = MessagesState.Error(result.errorMessage.orEmpty())
        }
    }

    /**
     * Numbers each message in list order, starting at offset.
     */
    private fun List<Message>.toChatItems(offset: Int) = mapIndexed { index, message -> ChatItem(message, offset + index) }
}
