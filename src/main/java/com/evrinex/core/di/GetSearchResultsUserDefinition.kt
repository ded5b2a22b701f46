/*
 * Supplies Koin with a GetSearchResultsUser built on the SearchRepository found in the calling
 * scope; the parameters holder is not consulted.
 */
package com.evrinex.core.di

import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.interactor.GetSearchResultsUser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSearchResultsUserDefinition : Function2<Scope, ParametersHolder, GetSearchResultsUser> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetSearchResultsUser = GetSearchResultsUser(scope.get<SearchRepository>())
}
