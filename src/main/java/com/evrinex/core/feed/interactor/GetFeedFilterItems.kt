/*
 * Loads feed filter items through FeedRepository on the IO dispatcher and returns the repository's
 * result unchanged.
 */
package com.evrinex.core.feed.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.feed.refactor.model.FeedFilterItem
import com.evrinex.core.feed.repository.FeedRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetFeedFilterItems(private val repository: FeedRepository) {
    suspend fun execute(): ExecutionResult<List<FeedFilterItem>> =
        withContext(Dispatchers.IO) {
            // The repository method is not suspending, so withContext keeps the call off the
            // caller's thread.
            repository.getFeedFilterItems()
        }
}
