package com.evrinex.torvefen.presentation.ixtenia.model

/**
 * State of the sales scripts list. hasSelection tells whether a script is checked; isSearchResult
 * marks a list that answers a new search.
 */
sealed class SalesScriptsViewState {
    object Loading : SalesScriptsViewState()
    object Empty : SalesScriptsViewState()
    data class Content(
        val scripts: List<ZenneNixUIModel>,
        val hasSelection: Boolean,
        val isSearchResult: Boolean = false,
    ) : SalesScriptsViewState()
    data class Error(
        val message: String?,
        val scripts: List<ZenneNixUIModel> = emptyList(),
    ) : SalesScriptsViewState()
}

typealias ZenneNixState = SalesScriptsViewState
