/*
 * Loads one page of the general feed, narrowed to the given event types, through FeedRepository on
 * the IO dispatcher.
 */
package com.evrinex.core.feed.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.feed.refactor.model.FeedItem
import com.evrinex.core.feed.repository.FeedRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetGeneralFeed(private val repository: FeedRepository) {
    suspend fun execute(page: Int, types: List<String>): ExecutionResult<List<FeedItem>> =
        withContext(Dispatchers.IO) {
            // page and types are forwarded as given, without checks.
            repository.getGeneralFeed(page, types)
        }
}
