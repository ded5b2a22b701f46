/*
 * Loads a paged, searchable list of teammates and starts a conversation with a chosen recipient.
 * Every teammates call reads page and searchQuery; nextPage moves page forward before it loads,
 * while refresh and resetSearch go back to page 1. Each outcome becomes a RecipientsState set on
 * recipientsState, with the recipients mapped and grouped by RecipientMapper. A conversation
 * outcome is sent through conversationEvents. All work runs in viewModelScope and is cancelled
 * when the view model is cleared.
 */
package app.soldador.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.SingleLiveEvent
import com.evrinex.core.chat.interactor.GetOrCreateConversation
import com.evrinex.core.chat.model.ConversationBody
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.interactor.GetTeammates
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.launch
import recipients.RecipientMapper
import chatstate.ConversationEvent
import chatstate.RecipientsState

class RecipientsViewModel(
    private val teammatesUseCase: GetTeammates,
    private val getOrCreateConversationUseCase: GetOrCreateConversation
) : CoroutineViewModel() {

    val recipientsState = MutableLiveData<RecipientsState>()
    val conversationEvents = SingleLiveEvent<ConversationEvent>()

    /**
     * Setting this value starts no load by itself; the next loadRecipients, nextPage or refresh
     * picks it up.
     */
    var searchQuery: String? = null

    /**
     * Pages count from 1; only pages above 1 are treated as follow-ups.
     */
    private var page = 1

    fun resetSearch() {
        page = 1
        searchQuery = null
        loadRecipients()
    }

    fun loadRecipients() = viewModelScope.launch {
        val state = when (val result = teammatesUseCase(page, searchQuery)) {
            is ExecutionResult.Success -> {
                val data = result.data
                // An empty follow-up page means there is nothing more to load
                if (page > 1 && data.isEmpty()) {
                    // Set directly, and the return skips the assignment at the end. Page stays
                    // where it is: if page 3 comes back empty, page is still 3.
                    recipientsState.value = RecipientsState.Empty
                    return@launch
                }
                // The state holds only this page's grouped recipients, not the pages loaded before
                // it.
                RecipientsState.Success(
                    RecipientMapper.group(data.map(RecipientMapper::toRecipient))
                )
            }
            is ExecutionResult.ApiError -> {
                // Steps back so that the next nextPage asks for the same page again: a move from 2
                // to 3 that fails sets page back to 2, and the retry asks for 3. On page 1, page
                // stays at 1.
                if (page > 1) page--
                RecipientsState.Error(result.modifiedResponse)
            }
            is ExecutionResult.NetworkError -> {
                if (page > 1) page--
                RecipientsState.Error(result.errorMessage)
            }
        }
        recipientsState.value = state
    }

    fun nextPage() {
        page++
        loadRecipients()
    }

    fun refresh() {
        page = 1
        loadRecipients()
    }

    fun startConversation(conversationBody: ConversationBody) = viewModelScope.launch {
        // On success, only the conversation id is passed on to the observer.
        val event = when (val result = getOrCreateConversationUseCase.execute(conversationBody)) {
            is ExecutionResult.Success -> ConversationEvent.Success(result.data.id)
            is ExecutionResult.ApiError -> ConversationEvent.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> ConversationEvent.Error(result.errorMessage)
        }
        conversationEvents.value = event
    }
}
