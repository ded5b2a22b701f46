/*
 * Holds the feed's paging state and filter list and publishes each change as a FeedState.
 * loadFilters fetches and translates the filter types, loadFeed appends the next page for the
 * checked ones, and applyFilters and clearFilters restart from page 1 through reload.
 */
package feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.feed.state.FeedState
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.feed.interactor.FeedInteractors
import com.evrinex.core.feed.refactor.model.FeedFilterItem
import com.evrinex.core.feed.refactor.model.FeedItem
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The general activity feed, paged from 1 and narrowed to the checked event types.
 */
class FeedViewModel(
    private val feedInteractors: FeedInteractors,
    private val translationsManager: TranslationsManager,
    private val permissionsManager: PermissionsManager
) : CoroutineViewModel() {

    private val state = MutableLiveData<FeedState>()
    private val items = mutableListOf<FeedItem>()
    private var filters = listOf<FeedFilterItem>()
    /**
     * The next page to request; moves on only after a non-empty page.
     */
    private var page = 1
    /**
     * Set by an empty page; blocks loadFeed until reload clears it.
     */
    private var endReached = false
    /**
     * Set before the request starts, so repeated last-row binds start only one request.
     */
    private var isLoading = false
    private var loadJob: Job? = null

    fun feedState(): LiveData<FeedState> = state

    fun currentPage() = page

    fun setPage(page: Int) {
        this.page = page
    }

    fun currentFilters(): List<FeedFilterItem> = filters

    fun loadFilters() {
        viewModelScope.launch {
            when (val result = feedInteractors.getFeedFilterItems.execute()) {
                is ExecutionResult.Success -> filters = result.data.map {
                    // Titles are catalogue keys when the catalogue has them
                    it.copy(title = translationsManager.getTranslatedValueByKey(it.title) ?: it.title)
                }
                is ExecutionResult.ApiError -> state.value = FeedState.Error(result.modifiedResponse.orEmpty(), result.error)
                is ExecutionResult.NetworkError -> state.value = FeedState.Error(result.errorMessage.orEmpty())
            }
        }
    }

    fun loadFeed() {
        if (endReached || isLoading) return
        // With the general feed off no request is sent; the items already held are published as
        // completed.
        if (!permissionsManager.isGeneralFeedEnabled) {
            state.value = FeedState.Completed(items.toList())
            return
        }
        isLoading = true
        val types = filters.filter { it.isChecked }.map { it.type }
        loadJob = viewModelScope.launch {
            val result = feedInteractors.getGeneralFeed.execute(page, types)
            // Cleared before handling the result, errors included, so a failed page can be retried
            // with the same page number.
            isLoading = false
            state.value = when (result) {
                is ExecutionResult.Success -> {
                    items.addAll(result.data)
                    // A page of 20 items moves page from 2 to 3; an empty page sets endReached and
                    // leaves page at 2.
                    endReached = result.data.isEmpty()
                    if (!endReached) page++
                    FeedState.Completed(items.toList())
                }
                is ExecutionResult.ApiError -> FeedState.Error(result.modifiedResponse.orEmpty(), result.error)
                is ExecutionResult.NetworkError -> FeedState.Error(result.errorMessage.orEmpty())
            }
        }
    }

    fun applyFilters(filters: List<FeedFilterItem>) {
        this.filters = filters
        reload()
    }

    fun clearFilters() {
        filters = filters.map { it.copy(isChecked = false) }
        reload()
    }

    private fun reload() {
        // Cancelling first keeps the old request's page out of the cleared list.
        loadJob?.cancel()
        // Reset by hand, since a coroutine cancelled while waiting never reaches the line that
        // clears it.
        isLoading = false
        items.clear()
        page = 1
        endReached = false
        state.value = FeedState.TypesLoaded(filters.filter { it.isChecked }.map { it.type })
        loadFeed()
    }
}
