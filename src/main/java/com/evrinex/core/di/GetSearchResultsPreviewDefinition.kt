/*
 * Creates a GetSearchResultsPreview for Koin by resolving SearchRepository from the requesting
 * scope; whether that instance is shared depends on how SearchRepository is registered.
 */
package com.evrinex.core.di

import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.interactor.GetSearchResultsPreview
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSearchResultsPreviewDefinition : Function2<Scope, ParametersHolder, GetSearchResultsPreview> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetSearchResultsPreview = GetSearchResultsPreview(scope.get<SearchRepository>())
}
