/*
 * Loads feed pages and the list of feed types from the service. Every call maps each entry of the
 * response's hydraCollection.
 */
package com.evrinex.data.feed.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.feed.refactor.model.FeedFilterItem
import com.evrinex.core.feed.refactor.model.FeedItem
import com.evrinex.core.feed.repository.FeedRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.feed.entity.FeedItemEntity
import com.evrinex.data.feed.entity.FeedTypeEntity

class FeedRepositoryImpl(private val service: EvrinexService) : FeedRepository {

    /**
     * Page and types go to the service unchanged, and the response is mapped like every other feed
     * call.
     */
    override fun getGeneralFeed(page: Int, types: List<String>): ExecutionResult<List<FeedItem>> =
        apiCall { service.getGeneralFeed(page, types) }
            .toResource { it.hydraCollection.map(FeedItemEntity::toModel) }

    override fun getOwnFeed(page: Int): ExecutionResult<List<FeedItem>> =
        apiCall { service.getOwnFeed(page) }
            .toResource { it.hydraCollection.map(FeedItemEntity::toModel) }

    /**
     * This works like getOwnFeed, but for the user given by userId.
     */
    override fun getUsersFeed(userId: Int, page: Int): ExecutionResult<List<FeedItem>> =
        apiCall { service.getUsersFeed(userId, page) }
            .toResource { it.hydraCollection.map(FeedItemEntity::toModel) }

    /**
     * Feed types become filter items through FeedTypeEntity.toModel, which falls back to the type
     * string for an untitled type.
     */
    override fun getFeedFilterItems(): ExecutionResult<List<FeedFilterItem>> =
        apiCall { service.getFeedTypes() }
            .toResource { it.hydraCollection.map(FeedTypeEntity::toModel) }
}
