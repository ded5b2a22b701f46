/*
 * Builds an AddActivityEvent for Koin from the OpportunityManagerRepository resolved in the
 * calling scope, so the object can stand wherever Koin expects a definition function.
 */
package com.evrinex.core.di

import com.evrinex.core.torvefen.interactor.AddActivityEvent
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddActivityEventDefinition : Function2<Scope, ParametersHolder, AddActivityEvent> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddActivityEvent =
        AddActivityEvent(scope.get<OpportunityManagerRepository>())
}
