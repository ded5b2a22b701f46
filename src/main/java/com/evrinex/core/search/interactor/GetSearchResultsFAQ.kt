/*
 * Fetches one page of FAQ search results by passing query and page to the SearchRepository and
 * returning its ExecutionResult unchanged.
 */
package com.evrinex.core.search.interactor

import com.evrinex.core.faq.model.FAQ
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.model.SearchResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSearchResultsFAQ(private val repository: SearchRepository) {
    /**
     * Suspends the caller while the lookup runs on Dispatchers.IO.
     */
    suspend operator fun invoke(query: String, page: Int): ExecutionResult<SearchResults<FAQ>> =
        withContext(Dispatchers.IO) {
            repository.getSearchResultsFAQ(query, page)
        }
}
