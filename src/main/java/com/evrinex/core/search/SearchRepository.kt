/*
 * Declares the synchronous search calls, one per result kind, that the search interactors wrap.
 */
package com.evrinex.core.search

import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.Community
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.faq.model.FAQ
import com.evrinex.core.search.model.SearchResultPreview
import com.evrinex.core.search.model.SearchResultUserTask
import com.evrinex.core.search.model.SearchResults
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.user.model.User

interface SearchRepository {
    /**
     * The preview takes only the query and returns a plain list, with no page number or
     * SearchResults wrapper.
     */
    fun getSearchResultsPreview(query: String): ExecutionResult<List<SearchResultPreview>>
    /**
     * Each paged method from here on takes the query and a page number and returns that page
     * wrapped in SearchResults of its own item type.
     */
    fun getSearchResultsBadge(query: String, page: Int): ExecutionResult<SearchResults<BadgeItem>>
    fun getSearchResultsCommunity(query: String, page: Int): ExecutionResult<SearchResults<Community>>
    fun getSearchResultsDiscussion(query: String, page: Int): ExecutionResult<SearchResults<Discussion>>
    fun getSearchResultsUser(query: String, page: Int): ExecutionResult<SearchResults<User>>
    /**
     * User tasks come back as the search-specific SearchResultUserTask model.
     */
    fun getSearchResultsUserTask(query: String, page: Int): ExecutionResult<SearchResults<SearchResultUserTask>>
    fun getSearchResultsDocument(query: String, page: Int): ExecutionResult<SearchResults<TorvoViaItem>>
    fun getSearchResultsFAQ(query: String, page: Int): ExecutionResult<SearchResults<FAQ>>
}
