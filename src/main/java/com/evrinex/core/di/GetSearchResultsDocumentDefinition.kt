/*
 * Creates a GetSearchResultsDocument interactor for Koin by resolving a SearchRepository from the
 * invoking scope. If no SearchRepository is registered, the lookup failure propagates.
 */
package com.evrinex.core.di

import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.interactor.GetSearchResultsDocument
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSearchResultsDocumentDefinition : Function2<Scope, ParametersHolder, GetSearchResultsDocument> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetSearchResultsDocument =
        GetSearchResultsDocument(scope.get<SearchRepository>())
}
