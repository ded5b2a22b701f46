/*
 * Provides LoadContactFilters to Koin by resolving the default OpportunityManagerRepository from
 * the requesting scope.
 */
package com.evrinex.core.di

import com.evrinex.core.torvefen.interactor.LoadContactFilters
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadContactFiltersFactory : Function2<Scope, ParametersHolder, LoadContactFilters> {
    /**
     * Resolution runs on each invocation, so a missing binding surfaces when LoadContactFilters is
     * injected, not when the module is loaded.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): LoadContactFilters = LoadContactFilters(
            scope.get<OpportunityManagerRepository>(null, null)
    )
}
