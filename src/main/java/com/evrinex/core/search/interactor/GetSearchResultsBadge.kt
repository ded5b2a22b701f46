/*
 * Runs one paged badge search on the IO dispatcher, because the repository call is synchronous,
 * and returns its SearchResults unchanged; callers invoke the instance directly.
 */
package com.evrinex.core.search.interactor

import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.model.SearchResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSearchResultsBadge(private val repository: SearchRepository) {
    suspend operator fun invoke(query: String, page: Int): ExecutionResult<SearchResults<BadgeItem>> =
        withContext(Dispatchers.IO) {
            repository.getSearchResultsBadge(query, page)
        }
}
