/*
 * Fetches the global search preview for a query from the SearchRepository on Dispatchers.IO;
 * unlike the typed searches, it takes no page number.
 */
package com.evrinex.core.search.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.model.SearchResultPreview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSearchResultsPreview(private val repository: SearchRepository) {
    suspend operator fun invoke(query: String): ExecutionResult<List<SearchResultPreview>> =
        withContext(Dispatchers.IO) {
            repository.getSearchResultsPreview(query)
        }
}
