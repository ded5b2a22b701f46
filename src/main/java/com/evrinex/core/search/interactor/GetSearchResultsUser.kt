/*
 * Fetches one page of user search results by forwarding query and page to the SearchRepository and
 * returning its ExecutionResult unchanged.
 */
package com.evrinex.core.search.interactor

import com.evrinex.core.user.model.User
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.model.SearchResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSearchResultsUser(private val repository: SearchRepository) {
    /**
     * Suspends the caller while the repository lookup runs on Dispatchers.IO.
     */
    suspend operator fun invoke(query: String, page: Int): ExecutionResult<SearchResults<User>> =
        withContext(Dispatchers.IO) {
            repository.getSearchResultsUser(query, page)
        }
}
