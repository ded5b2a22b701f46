/*
 * Creates a GetSearchResultsCommunity interactor for Koin by resolving a SearchRepository from the
 * invoking scope. If no SearchRepository is registered, the lookup failure propagates.
 */
package com.evrinex.core.di

import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.interactor.GetSearchResultsCommunity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSearchResultsCommunityDefinition : Function2<Scope, ParametersHolder, GetSearchResultsCommunity> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetSearchResultsCommunity =
        GetSearchResultsCommunity(scope.get<SearchRepository>())
}
