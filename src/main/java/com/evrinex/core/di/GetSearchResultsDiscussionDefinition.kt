/*
 * Creates a GetSearchResultsDiscussion interactor for Koin by resolving a SearchRepository from
 * the invoking scope. If no SearchRepository is registered, the lookup failure propagates.
 */
package com.evrinex.core.di

import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.interactor.GetSearchResultsDiscussion
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSearchResultsDiscussionDefinition : Function2<Scope, ParametersHolder, GetSearchResultsDiscussion> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetSearchResultsDiscussion =
        GetSearchResultsDiscussion(scope.get<SearchRepository>())
}
