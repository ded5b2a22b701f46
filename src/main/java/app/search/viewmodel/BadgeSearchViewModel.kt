/*
 * Fetches badge search results page by page for the query and page number held in
 * BaseSearchViewModel. Each successful page is merged into the shared items list, and the whole
 * list is published through results.
 */
package app.search.viewmodel

import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.search.interactor.GetSearchResultsBadge
import db.SearchItem
import kotlinx.coroutines.launch
import resource.Resource

class BadgeSearchViewModel(
    private val getSearchResultBadge: GetSearchResultsBadge
) : BaseSearchViewModel() {

    override fun search(withLoading: Boolean) = viewModelScope.launch {
        // Loading is posted only for a fresh search; loadNextPage passes false so the current list
        // stays visible.
        if (withLoading) results.value = Resource.Loading
        when (val result = getSearchResultBadge(query.value.orEmpty(), page)) {
            is ExecutionResult.Success -> {
                // Entries flagged by isRemovable are dropped before new badges are appended, while
                // the other entries accumulate across pages until searchCurrentQuery clears them.
                items.removeAll { it.isRemovable() }
                items.addAll(result.data.items.map { badge -> SearchItem.BadgeItem(badge = badge) })
                // An empty page ends paging. For example, if page 3 returns 0 badges, loadNextPage
                // does nothing afterwards and no BadgeItem(true) is appended.
                isLastPageReached = result.data.items.isEmpty()
                if (!isLastPageReached) {
                    items.add(SearchItem.BadgeItem(true))
                }
                // On an error branch, items and isLastPageReached are left as they were.
                results.value = Resource.Success(items.map { it.copyItem() })
            }

            is ExecutionResult.ApiError -> results.value = Resource.Failure(result.modifiedResponse.orEmpty())
            is ExecutionResult.NetworkError -> results.value = Resource.Failure(result.errorMessage.orEmpty())
        }
    }

}
