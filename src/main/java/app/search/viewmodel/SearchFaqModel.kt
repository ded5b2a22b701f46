package app.search.viewmodel

import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.search.interactor.GetSearchResultsFAQ
import db.SearchItem
import kotlinx.coroutines.launch
import resource.Resource

class SearchFaqModel(
    private val getSearchResultsFAQ: GetSearchResultsFAQ
) : BaseSearchViewModel() {

    override fun search(withLoading: Boolean) = viewModelScope.launch {
        // Next-page loads pass false, so the list already shown stays visible while the page
        // loads.
        if (withLoading) results.value = Resource.Loading
        when (val result = getSearchResultsFAQ(query.value.orEmpty(), page)) {
            is ExecutionResult.Success -> {
                // The loader entry of the previous page is dropped before this page is added.
                items.removeAll { it.isRemovable() }
                items.addAll(result.data.items.map { faq -> SearchItem.FaqItem(faq = faq) })
                // An empty page marks the end; otherwise a loader entry follows the page.
                isLastPageReached = result.data.items.isEmpty()
                if (!isLastPageReached) {
                    items.add(SearchItem.FaqItem(true))
                }
                results.value = Resource.Success(items.map { it.copyItem() })
            }

            is ExecutionResult.ApiError -> results.value = Resource.Failure(result.modifiedResponse.orEmpty())
            is ExecutionResult.NetworkError -> results.value = Resource.Failure(result.errorMessage.orEmpty())
        }
    }

}
