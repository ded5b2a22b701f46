/*
 * Builds a GetSearchResultsFAQ for Koin from the scope's SearchRepository, one of several search
 * interactors that resolve that same repository type.
 */
package com.evrinex.core.di

import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.interactor.GetSearchResultsFAQ
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSearchResultsFAQDefinition : Function2<Scope, ParametersHolder, GetSearchResultsFAQ> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetSearchResultsFAQ = GetSearchResultsFAQ(scope.get<SearchRepository>())
}
