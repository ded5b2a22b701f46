/*
 * Builds a GetSearchResultsUserTask for Koin from the SearchRepository resolved in the given
 * scope.
 */
package com.evrinex.core.di

import com.evrinex.core.search.SearchRepository
import com.evrinex.core.search.interactor.GetSearchResultsUserTask
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSearchResultsUserTaskDefinition : Function2<Scope, ParametersHolder, GetSearchResultsUserTask> {
    /**
     * Koin throws if SearchRepository cannot be resolved from this scope, and injection parameters
     * are not passed on.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetSearchResultsUserTask = GetSearchResultsUserTask(scope.get<SearchRepository>())
}
