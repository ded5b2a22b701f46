/*
 * Loads conversations page by page into one growing list, published whole through conversations.
 * refresh cancels any request, clears the list and starts again at page 1 with a loading state.
 * loadNextPage advances the page only when no request is running and no empty page has been seen.
 * fetchJob is the running request that both paths check or replace.
 */
package app.soldador.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.chat.interactor.GetConversations
import com.evrinex.core.chat.model.Conversation
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import resource.Resource

/**
 * The user's conversations, accumulated page by page from 1.
 */
class ConversationsViewModel(private val getConversations: GetConversations) : CoroutineViewModel() {

    private val mutableConversations = MutableLiveData<Resource<List<Conversation>>>()
    val conversations: LiveData<Resource<List<Conversation>>> get() = mutableConversations

    private val loaded = mutableListOf<Conversation>()
    private var page = 1
    private var endReached = false
    private var fetchJob: Job? = null

    fun refresh() {
        fetchJob?.cancel()
        page = 1
        endReached = false
        loaded.clear()
        fetch(withLoading = true)
    }

    fun loadNextPage() {
        // Skips while a fetch is active, so repeated calls cannot request the same page twice.
        if (!endReached && fetchJob?.isActive != true) {
            page++
            fetch(withLoading = false)
        }
    }

    private fun fetch(withLoading: Boolean) {
        fetchJob = viewModelScope.launch {
            if (withLoading) mutableConversations.value = Resource.Loading
            mutableConversations.value = when (val result = getConversations.execute(page)) {
                is ExecutionResult.Success -> {
                    loaded.addAll(result.data)
                    // An empty page stops further loadNextPage calls until refresh is called.
                    endReached = result.data.isEmpty()
                    Resource.Success(loaded.toList())
                }
                is ExecutionResult.ApiError -> {
                    // A failed next page steps back so the next call retries it; a failed refresh
                    // stays on page 1.
                    if (!withLoading) page--
                    Resource.Failure(result.modifiedResponse.orEmpty())
                }
                is ExecutionResult.NetworkError -> {
                    if (!withLoading) page--
                    Resource.Failure(result.errorMessage.orEmpty())
                }
            }
        }
    }
}
