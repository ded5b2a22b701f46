package com.evrinex.core.search.interactor

/**
 * All search use cases together, one per result type plus the global preview.
 */
class SearchInteractors(
    val getSearchResultsBadge: GetSearchResultsBadge,
    val getSearchResultsCommunity: GetSearchResultsCommunity,
    val getSearchResultsDiscussion: GetSearchResultsDiscussion,
    val getSearchResultsDocument: GetSearchResultsDocument,
    val getSearchResultsFAQ: GetSearchResultsFAQ,
    val getSearchResultsPreview: GetSearchResultsPreview,
    val getSearchResultsUser: GetSearchResultsUser,
    val getSearchResultsUserTask: GetSearchResultsUserTask
)
