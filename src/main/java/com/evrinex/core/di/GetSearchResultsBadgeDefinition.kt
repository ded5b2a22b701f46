/*
 * Creates a GetSearchResultsBadge interactor for Koin by resolving a SearchRepository from the
 * invoking scope. If no SearchRepository is registered, the lookup failure propagates.
 */
package com.evrinex.core.di

import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.interactor.GetSearchResultsBadge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSearchResultsBadgeDefinition : Function2<Scope, ParametersHolder, GetSearchResultsBadge> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetSearchResultsBadge =
        GetSearchResultsBadge(scope.get<SearchRepository>())
}
