/*
 * Runs search queries against EvrinexService. One call returns a preview across all result kinds,
 * and one paged call for each kind returns that kind alone. Paged answers are converted item by
 * item and wrapped in SearchResults with the answer's totalItemsCount. Nothing is cached.
 */
package com.evrinex.data.search.repository

import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.Community
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.faq.model.FAQ
import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.model.SearchResultPreview
import com.evrinex.core.search.model.SearchResultUserTask
import com.evrinex.core.search.model.SearchResults
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.user.model.User
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall

class SearchRepositoryImpl(private val service: EvrinexService) : SearchRepository {

    override fun getSearchResultsPreview(query: String): ExecutionResult<List<SearchResultPreview>> =
        apiCall { service.getSearchResultsPreview(query) }
            .toResource { response -> response.hydraCollection.mapNotNull { it?.toModel() } }

    /**
     * page is sent as given. The total comes from the answer's totalItemsCount, not from the size
     * of this page's list.
     */
    override fun getSearchResultsBadge(query: String, page: Int): ExecutionResult<SearchResults<BadgeItem>> =
        apiCall { service.searchBadges(query, page) }
            .toResource { SearchResults(it.hydraCollection.map { badge -> badge.toModel() }, it.totalItemsCount) }

    /**
     * The remaining search methods repeat this shape; only the service call and the item model
     * differ.
     */
    override fun getSearchResultsCommunity(query: String, page: Int): ExecutionResult<SearchResults<Community>> =
        apiCall { service.searchCommunities(query, page) }
            .toResource { SearchResults(it.hydraCollection.map { community -> community.toModel() }, it.totalItemsCount) }

    override fun getSearchResultsDiscussion(query: String, page: Int): ExecutionResult<SearchResults<Discussion>> =
        apiCall { service.searchDiscussions(query, page) }
            .toResource { SearchResults(it.hydraCollection.map { discussion -> discussion.toModel() }, it.totalItemsCount) }

    override fun getSearchResultsUser(query: String, page: Int): ExecutionResult<SearchResults<User>> =
        apiCall { service.searchUsers(query, page) }
            .toResource { SearchResults(it.hydraCollection.map { user -> user.toModel() }, it.totalItemsCount) }

    override fun getSearchResultsUserTask(query: String, page: Int): ExecutionResult<SearchResults<SearchResultUserTask>> =
        apiCall { service.searchUserTasks(query, page) }
            .toResource { SearchResults(it.hydraCollection.map { task -> task.toModel() }, it.totalItemsCount) }

    override fun getSearchResultsDocument(query: String, page: Int): ExecutionResult<SearchResults<TorvoViaItem>> =
        apiCall { service.searchDocuments(query, page) }
            .toResource { SearchResults(it.hydraCollection.map { item -> item.toModel() }, it.totalItemsCount) }

    override fun getSearchResultsFAQ(query: String, page: Int): ExecutionResult<SearchResults<FAQ>> =
        apiCall { service.searchFaqs(query, page) }
            .toResource { SearchResults(it.hydraCollection.map { faq -> faq.toModel() }, it.totalItemsCount) }
}
