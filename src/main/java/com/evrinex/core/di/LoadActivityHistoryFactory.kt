/*
 * Koin factory for LoadActivityHistory; the object holds no state, so one instance serves every
 * resolution.
 */
package com.evrinex.core.di

import com.evrinex.core.torvefen.interactor.LoadActivityHistory
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadActivityHistoryFactory : Function2<Scope, ParametersHolder, LoadActivityHistory> {
    /**
     * OpportunityManagerRepository is resolved from whichever scope Koin passes in, not from a
     * fixed root, so scoped definitions are honoured.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): LoadActivityHistory =
            LoadActivityHistory(
                    scope.get<OpportunityManagerRepository>(null, null)
            )
}
