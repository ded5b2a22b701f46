/*
 * Loads a page of the own feed from FeedRepository on the IO dispatcher and passes the
 * repository's result through unchanged.
 */
package com.evrinex.core.feed.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.feed.refactor.model.FeedItem
import com.evrinex.core.feed.repository.FeedRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetOwnFeed(private val repository: FeedRepository) {
    suspend fun execute(page: Int): ExecutionResult<List<FeedItem>> =
        withContext(Dispatchers.IO) {
            // The non-suspending repository call runs on an IO thread, not the caller's.
            repository.getOwnFeed(page)
        }
}
