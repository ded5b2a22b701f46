/*
 * Turns typing into a debounced search. onQueryChanged stores the query and emits searchEvent once
 * 500 ms pass with no further typing. The screen answers that event by calling search, which
 * publishes the preview through searchResults and rebuilds the type chips in searchTypes.
 * onCreated seeds the default chips, and onResumed emits the event again for a non-blank query.
 * typingJob and searchJob hold at most one pending delay and one running request.
 */
package app.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.navigation.SearchTabsFactory
import app.search.SearchTab
import app.util.SingleLiveEvent
import com.evrinex.core.analytics.interactor.SearchAnalytics
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.search.interactor.GetSearchResultsPreview
import com.evrinex.core.search.model.SearchResultPreview
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import resource.Resource

/**
 * The global search: the first results of every type for the typed query, and one chip per type
 * with its count.
 */
class SearchPreviewViewModel(
    private val tabsFactory: SearchTabsFactory,
    private val getSearchResultsPreview: GetSearchResultsPreview,
    private val analytics: SearchAnalytics
) : CoroutineViewModel() {

    private val _searchTypes = MutableLiveData<List<SearchTab>>()
    val searchTypes: LiveData<List<SearchTab>>
        get() = _searchTypes

    private val _searchResults = MutableLiveData<Resource<List<SearchResultPreview>>>()
    val searchResults: LiveData<Resource<List<SearchResultPreview>>>
        get() = _searchResults

    private val _searchQuery = MutableLiveData("")
    val searchQuery: LiveData<String>
        get() = _searchQuery

    /**
     * Fires once the user stops typing for a moment, asking the screen to run the search.
     */
    private val _searchEvent = SingleLiveEvent<Unit>()
    val searchEvent: LiveData<Unit>
        get() = _searchEvent

    /**
     * The pending delay is replaced on every keystroke, so only the last query typed within 500 ms
     * fires the event.
     */
    private var typingJob: Job? = null

    private var searchJob: Job? = null

    fun onCreated() {
        _searchTypes.value = tabsFactory.defaultTabs()
    }

    /**
     * Coming back to the screen searches the current query again, so the counts are fresh.
     */
    fun onResumed() {
        // A blank or unset query emits nothing, which matches the guard in search.
        if (!_searchQuery.value.isNullOrBlank()) {
            _searchEvent.value = Unit
        }
    }

    fun onQueryChanged(query: String) {
        _searchQuery.value = query
        // The pending delay is cancelled before the blank check, so clearing the field also drops
        // an event queued for the previous text.
        typingJob?.cancel()
        if (query.isBlank()) return
        typingJob = viewModelScope.launch {
            delay(TYPING_DELAY_MS)
            _searchEvent.value = Unit
        }
    }

    fun search() {
        // search reads the stored query rather than taking one, so a search started by the event
        // uses the latest text.
        val query = _searchQuery.value
        if (query.isNullOrBlank()) return
        typingJob?.cancel()
        // Any earlier request's coroutine is cancelled before the new one starts.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            _searchResults.value = Resource.Loading
            when (val result = getSearchResultsPreview(query)) {
                is ExecutionResult.Success -> {
                    // Chips are rebuilt from the results only on success, so after a failure the
                    // previous chips stay.
                    _searchTypes.value = tabsFactory.buildTabs(result.data)
                    _searchResults.value = Resource.Success(result.data)
                }

                is ExecutionResult.ApiError -> _searchResults.value = Resource.Failure(result.modifiedResponse.orEmpty())
                is ExecutionResult.NetworkError -> _searchResults.value = Resource.Failure(result.errorMessage.orEmpty())
            }
        }
    }

    private companion object {
        /**
         * The pause after the last keystroke before searchEvent fires, in milliseconds.
         */
        const val TYPING_DELAY_MS = 500L
    }
}
