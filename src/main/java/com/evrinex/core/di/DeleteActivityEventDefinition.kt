/*
 * Builds a DeleteActivityEvent for Koin around the OpportunityManagerRepository resolved from the
 * scope passed in; the parameters holder is not used.
 */
package com.evrinex.core.di

import com.evrinex.core.torvefen.interactor.DeleteActivityEvent
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteActivityEventDefinition : Function2<Scope, ParametersHolder, DeleteActivityEvent> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteActivityEvent =
        DeleteActivityEvent(scope.get<OpportunityManagerRepository>())
}
