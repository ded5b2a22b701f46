/*
 * Fetches community search results page by page for the query and page number held in
 * BaseSearchViewModel. Each successful page of channels is merged into the shared items list, and
 * the full list is published through results.
 */
package app.search.viewmodel

import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.search.interactor.GetSearchResultsCommunity
import db.SearchItem
import kotlinx.coroutines.launch
import resource.Resource

class CommunitySearchViewModel(
    private val getSearchResultsCommunity: GetSearchResultsCommunity
) : BaseSearchViewModel() {

    override fun search(withLoading: Boolean) = viewModelScope.launch {
        if (withLoading) results.value = Resource.Loading
        // The query is read at launch time, and a null value becomes an empty string.
        when (val result = getSearchResultsCommunity(query.value.orEmpty(), page)) {
            is ExecutionResult.Success -> {
                // Removable entries are cleared before the new channels are appended. The other
                // entries from earlier pages stay, because only searchCurrentQuery empties the
                // list.
                items.removeAll { it.isRemovable() }
                items.addAll(result.data.items.map { channel -> SearchItem.CommunityItem(channel = channel) })
                // When a page comes back with 0 channels, paging is marked finished, loadNextPage
                // stops incrementing page, and no CommunityItem(true) is added.
                isLastPageReached = result.data.items.isEmpty()
                if (!isLastPageReached) {
                    items.add(SearchItem.CommunityItem(true))
                }
                // The posted list is a fresh list built by mapping each entry through copyItem,
                // not the mutable items list itself.
                results.value = Resource.Success(items.map { it.copyItem() })
            }

            is ExecutionResult.ApiError -> results.value = Resource.Failure(result.modifiedResponse.orEmpty())
            is ExecutionResult.NetworkError -> results.value = Resource.Failure(result.errorMessage.orEmpty())
        }
    }

}
