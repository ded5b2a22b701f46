/*
 * Fetches one page of discussion search results by passing query and page unchanged to the
 * SearchRepository and returning its ExecutionResult as is.
 */
package com.evrinex.core.search.interactor

import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.model.SearchResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSearchResultsDiscussion(private val repository: SearchRepository) {
    /**
     * Suspends the caller while the repository lookup runs on Dispatchers.IO.
     */
    suspend operator fun invoke(query: String, page: Int): ExecutionResult<SearchResults<Discussion>> =
        withContext(Dispatchers.IO) {
            repository.getSearchResultsDiscussion(query, page)
        }
}
