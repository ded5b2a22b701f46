/*
 * Koin factory for UpdateCommunicationMethods, resolving the default OpportunityManagerRepository
 * from the scope it is called with.
 */
package com.evrinex.core.di

import com.evrinex.core.torvefen.interactor.UpdateCommunicationMethods
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateCommunicationMethodsFactory : Function2<Scope, ParametersHolder,
        UpdateCommunicationMethods> {
    /**
     * Each invocation creates a separate UpdateCommunicationMethods; whether the repository
     * instance is shared depends on how that repository is declared in its Koin module, not on
     * this factory.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): UpdateCommunicationMethods =
            UpdateCommunicationMethods(
                    scope.get<OpportunityManagerRepository>(null, null),
            )
}
