/*
 * Fetches one page of community search results by forwarding query and page to the
 * SearchRepository and returning its ExecutionResult as is.
 */
package com.evrinex.core.search.interactor

import com.evrinex.core.community.model.Community
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.model.SearchResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSearchResultsCommunity(private val repository: SearchRepository) {
    /**
     * Suspends the caller while the repository lookup runs on Dispatchers.IO.
     */
    suspend operator fun invoke(query: String, page: Int): ExecutionResult<SearchResults<Community>> =
        withContext(Dispatchers.IO) {
            repository.getSearchResultsCommunity(query, page)
        }
}
