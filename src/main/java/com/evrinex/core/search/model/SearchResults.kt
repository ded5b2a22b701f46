package com.evrinex.core.search.model

/**
 * One page of search results of a single type, with the total count over all pages.
 */
data class SearchResults<T>(
    val items: List<T>,
    val totalItems: Int
)
