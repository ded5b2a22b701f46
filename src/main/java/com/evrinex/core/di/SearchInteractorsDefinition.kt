/*
 * Assembles a SearchInteractors bundle for Koin from eight search interactors. Each interactor is
 * constructed directly here around a SearchRepository from the same scope, so the bundle does not
 * go through the separate per-interactor definitions.
 */
package com.evrinex.core.di

import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.interactor.GetSearchResultsBadge
import com.evrinex.core.search.interactor.GetSearchResultsCommunity
import com.evrinex.core.search.interactor.GetSearchResultsDiscussion
import com.evrinex.core.search.interactor.GetSearchResultsDocument
import com.evrinex.core.search.interactor.GetSearchResultsFAQ
import com.evrinex.core.search.interactor.GetSearchResultsPreview
import com.evrinex.core.search.interactor.GetSearchResultsUser
import com.evrinex.core.search.interactor.GetSearchResultsUserTask
import com.evrinex.core.search.interactor.SearchInteractors
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchInteractorsDefinition : Function2<Scope, ParametersHolder, SearchInteractors> {
    /**
     * SearchRepository is resolved once per argument, so the interactors share an instance only if
     * that repository is registered as a single. Arguments are positional and must follow the
     * SearchInteractors constructor order. A missing repository definition fails the whole bundle.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SearchInteractors = SearchInteractors(
        GetSearchResultsBadge(scope.get<SearchRepository>()),
        GetSearchResultsCommunity(scope.get<SearchRepository>()),
        GetSearchResultsDiscussion(scope.get<SearchRepository>()),
        GetSearchResultsDocument(scope.get<SearchRepository>()),
        GetSearchResultsFAQ(scope.get<SearchRepository>()),
        GetSearchResultsPreview(scope.get<SearchRepository>()),
        GetSearchResultsUser(scope.get<SearchRepository>()),
        GetSearchResultsUserTask(scope.get<SearchRepository>())
    )
}
