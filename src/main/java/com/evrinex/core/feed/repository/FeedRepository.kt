/*
 * Declares the feed data source that the feed use cases call on the IO dispatcher. Its methods are
 * non-suspending and report their outcome as ExecutionResult.
 */
package com.evrinex.core.feed.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.feed.refactor.model.FeedFilterItem
import com.evrinex.core.feed.refactor.model.FeedItem

interface FeedRepository {
    fun getGeneralFeed(page: Int, types: List<String>): ExecutionResult<List<FeedItem>>
    fun getOwnFeed(page: Int): ExecutionResult<List<FeedItem>>
    fun getUsersFeed(userId: Int, page: Int): ExecutionResult<List<FeedItem>>
    fun getFeedFilterItems(): ExecutionResult<List<FeedFilterItem>>
}
